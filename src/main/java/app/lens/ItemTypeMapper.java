/*
 * Maps each SimpleBase2 item to a fixed singleton by its runtime type: EmptyContextBase,
 * NoOpHandler3 and InfoCardOpened each get their own state object.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ItemTypeMapper<T, R> implements Mapper2 {
    public static final ItemTypeMapper INSTANCE = new ItemTypeMapper<>();

    @Override
    public Object apply(Object obj) {
        SimpleBase2 item = (SimpleBase2) obj;
        Preconditions6.checkNotNullParameter(item, "it");
        if (item instanceof EmptyContextBase) {
            return DefaultState5.INSTANCE;
        }
        if (item instanceof NoOpHandler3) {
            return EmptyStateHolder2.INSTANCE;
        }
        if (item instanceof InfoCardOpened) {
            return NoneItem.INSTANCE;
        }
        // Any other type throws vq8; the checks run in order, so an object matching several types
        // gets the first result.
        throw new vq8();
    }
}
