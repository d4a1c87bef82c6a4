/*
 * Ignores its input, which must still cast to Observable, and always returns the Observable it was
 * built with.
 */
package app.lens;

public final class ConstantMapper<T, R> implements Function {
    public final Observable value;

    @Override
    public Object apply(Object input) {
        Preconditions6.checkNotNullParameter((Observable) input, "<anonymous parameter 0>");
        return this.value;
    }

    public ConstantMapper(Observable value) {
        this.value = value;
    }
}
