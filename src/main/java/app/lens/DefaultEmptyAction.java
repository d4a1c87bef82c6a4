/*
 * Shared ActionBase singleton, constructed with a null argument and exposed as INSTANCE.
 */
package app.lens;

public final class DefaultEmptyAction extends ActionBase {
    public static final DefaultEmptyAction INSTANCE = new DefaultEmptyAction();

    public DefaultEmptyAction() {
        super(null);
    }
}
