/*
 * Mapper that casts its input to LensCore and returns the items of that core's model.
 */
package app.lens;

public final class ModelItemsMapper<T, R> implements Mapper {
    public static final ModelItemsMapper INSTANCE = new ModelItemsMapper();

    @Override
    public Object apply(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions6.checkParameterNotNull(lensCore, "it");
        return lensCore.getModel().getItems();
    }
}
