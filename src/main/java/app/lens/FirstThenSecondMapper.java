/*
 * Ignores the mapped value after a not-null check and always returns first chained with second.
 */
package app.lens;

public final class FirstThenSecondMapper<T, R> implements Mapper2 {
    public final Observable2 first;
    public final Observable2 second;

    @Override
    public Object apply(Object it) {
        Preconditions6.checkNotNull((ShowState3) it, "it");
        return this.first.andThen(this.second);
    }

    public FirstThenSecondMapper(Observable2 first, Observable2 second) {
        this.first = first;
        this.second = second;
    }
}
