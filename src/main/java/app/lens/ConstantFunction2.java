/*
 * Function that ignores its observable argument and always returns the observable it was built
 * with.
 */
package app.lens;

public final class ConstantFunction2<T, R> implements xn5 {
    public final Observable2 value;

    public ConstantFunction2(Observable2 observable) {
        this.value = observable;
    }

    @Override
    public Object a(Object o) {
        Preconditions6.i((Observable2) o, "<anonymous parameter 0>");
        return this.value;
    }
}
