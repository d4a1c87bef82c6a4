/*
 * Maps every trigger event to the same stored value, after checking that the event is not null.
 */
package app.lens;

public final class ConstantMapper11<T, R> implements Function {
    public final ValuePair value;

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterIsNotNull((TriggerEvent) obj, "it");

        return this.value;
    }

    public ConstantMapper11(ValuePair value) {
        this.value = value;
    }
}
