package app.res2;

/**
 * Holds a single resource ID.
 */
public final class MiscIds {

    /**
     * Compile-time constant, so the compiler copies this value into every class that reads it. If
     * the value changes, those callers must be recompiled or they keep using the old one.
     */
    public static final int miscIdA = 0x7f0801e2;
}
