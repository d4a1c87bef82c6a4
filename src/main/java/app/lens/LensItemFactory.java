/*
 * ww1 builder subclass seeded with LensItem's default instance, from which new items start.
 */
package app.lens;

public final class LensItemFactory extends ww1<LensItem, LensItemFactory> {

    public LensItemFactory() {
        super(LensItem.getDefaultInstance());
    }
}
