/*
 * Combines two hide flags into one: a true first flag forces hiding, and otherwise the second flag
 * decides.
 */
package app.lens;

public final class DecorVisibilityCombiner<T1, T2, R> implements BiFunction2<T1, T2, R> {
    @Override
    public final R apply(T1 value1, T2 value2) {
        Boolean lensHide = (Boolean) value1;
        Boolean decorHide = (Boolean) value2;

        boolean shouldHide;
        if (lensHide) {
            shouldHide = true;
        } else {
            // The second flag has to be non-null only when the first one is false.
            Preconditions6.checkExpression(decorHide, "decorHide");
            shouldHide = decorHide;
        }

        return (R) Boolean.valueOf(shouldHide);
    }
}
