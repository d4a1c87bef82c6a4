/*
 * Singleton function that takes a Rectangle and returns itself, so every input maps to the same
 * action.
 */
package app.lens;

public final class IgnoredEventAction extends BaseLensItem {

    public static final IgnoredEventAction INSTANCE = new IgnoredEventAction();

    public Object apply(Object o) {
        Preconditions6.i((Rectangle) o, "ignored");
        return this;
    }

    public IgnoredEventAction() {
        super(null);
    }
}
