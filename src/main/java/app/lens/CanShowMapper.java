/*
 * Maps a canShow flag to a stream. True gives the lazily created items observable from the owner's
 * dependencies, mapped through VisibleItemMapper. False gives z20.a.
 */
package app.lens;

import com.belrorix.camerakit.internal.ItemVisibilityController;

public final class CanShowMapper<T, R> implements xn5 {

    public final ItemVisibilityController owner;

    public CanShowMapper(ItemVisibilityController controller) {
        this.owner = controller;
    }

    @Override
    public Object a(Object o) {
        Boolean canShow = (Boolean) o;
        ol5.i(canShow, "canShow");
        return canShow.booleanValue() ? ((ty6) this.owner.dependencies.itemsLazy.getValue()).x0(new VisibleItemMapper<>(this)) : z20.a;
    }
}
