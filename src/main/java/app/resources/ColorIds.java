/*
 * Exposes four public compile-time int constants for other code to reference by name.
 */
package app.resources;

public final class ColorIds {
    public static final int firstResId = 2131099716;
    public static final int secondResId = 2131099717;
    public static final int thirdResId = 2131099718;
    public static final int fourthResId = 2131099719;
}
