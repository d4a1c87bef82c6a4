/*
 * Consumer that ignores the value and runs the wrapped Task on every accept.
 */
package app.lens;

public final class RunOnAccept<T> implements Consumer<T> {
    public final Task action;

    public RunOnAccept(Task action) {
        this.action = action;
    }

    @Override
    public void accept(T t) {
        this.action.run();
    }
}
