package app.res.values;

/**
 * Class to expose layout resource IDs for the @layout namespace.
 */
public final class LayoutIds {

    /**
     * Inlined into callers as a compile-time constant. A caller that is not rebuilt after this
     * value changes keeps inflating the old ID.
     */
    public static final int layoutIdA = 0x7f0c0002;

    public static final int layoutIdB = 0x7f0c001d;
}
