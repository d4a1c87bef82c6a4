/*
 * Exposes a single public compile-time int constant, resId, for reference elsewhere.
 */
package app.resources;

public final class DimenIds {
    public static final int resId = 2131165316;
}
