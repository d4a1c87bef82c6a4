/*
 * Maps an enabled flag to an observable: true gives the stored target, and false gives
 * EmptyObservable3.EMPTY.
 */
package app.lens;

public final class EnabledMapper<T, R> implements Function {
    public final Observable2 target;

    public EnabledMapper(Observable2 observable2) {
        this.target = observable2;
    }

    @Override
    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        Preconditions6.checkNotNull(bool, "enabled");
        EmptyObservable3 emptyObservable3 = EmptyObservable3.EMPTY;
        Observable2 observable2 = this.target;
        return bool.booleanValue() ? observable2 : emptyObservable3;
    }
}
