package app.res.values;

/**
 * Class to expose string resource IDs for the @string namespace.
 */
public final class StringIds {

    /**
     * Inlined into callers at compile time. Any resource lookup using a stale copy gets a
     * different resource or none.
     */
    public static final int stringIdA = 0x7f12002d;
}
