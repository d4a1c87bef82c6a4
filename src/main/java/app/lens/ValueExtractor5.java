package app.lens;

/**
 * Function singleton that maps a non-null SelectPosition to its position field.
 */
public final class ValueExtractor5<T, R> implements Function {
    public static final ValueExtractor5 INSTANCE = new ValueExtractor5();

    @Override
    public final Object apply(Object obj) {
        SelectPosition vector2 = (SelectPosition) obj;
        Preconditions6.checkNotNullParameter(vector2, "it");
        return vector2.position;
    }
}
