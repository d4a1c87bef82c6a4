/*
 * Stateless holder state, with one shared instance created when the class loads.
 */
package app.lens;

public final class DismissedState2 extends AbstractStateHolder {
    public DismissedState2() {
        super(null);
    }

    public static final DismissedState2 instance;

    static {
        instance = new DismissedState2();
    }
}
