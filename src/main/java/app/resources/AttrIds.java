/*
 * Exposes one public compile-time int constant, resId, for other code to reference.
 */
package app.resources;

public final class AttrIds {
    public static final int resId = 2130968745;
}
