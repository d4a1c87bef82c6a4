/*
 * Treats the first argument as a ValueResult function, applies it to the second argument and casts
 * the result back to ValueResult; either cast throws if the types differ.
 */
package app.lens;

public final class ValueCombiner<T1, T2, R> implements BiFunction2 {
    public static final ValueCombiner INSTANCE = new ValueCombiner();

    @Override
    public Object apply(Object obj, Object obj2) {
        ParamFunction valueResult = (ValueResult) obj;
        Preconditions6.checkNotNull(valueResult, "valueConsumer");
        return (ValueResult) valueResult.invoke(obj2);
    }
}
