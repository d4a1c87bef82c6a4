/*
 * Exposes three public compile-time int constants for other code to reference by name.
 */
package app.resources.extra;

public final class ViewIds {
    public static final int firstResId = 2131427989;
    public static final int secondResId = 2131428915;
    public static final int thirdResId = 2131429192;
}
