package app.lens;

/**
 * A function that always evaluates to true.
 *
 * @param <T> the value type
 */

public final class AlwaysTruePredicate2<T, R> implements Function {
    public static final AlwaysTruePredicate2<Object, Object> INSTANCE = new AlwaysTruePredicate2<>();

    @Override
    public Object apply(Object input) {
        InputItem item = (InputItem) input;
        Preconditions6.checkNotNullParameter(item, "");
        return true;
    }

}
