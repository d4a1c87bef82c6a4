/*
 * Shared ResultBase singleton, constructed with a null argument and exposed as INSTANCE.
 */
package app.lens;

public final class DefaultEmptyResult extends ResultBase {
    public static final DefaultEmptyResult INSTANCE = new DefaultEmptyResult();

    public DefaultEmptyResult() {
        super(null);
    }
}
