package app.res.values;

/**
 * Class to expose drawable resource IDs for the @drawable namespace.
 */
public final class DrawableIds {

    /**
     * These IDs are not contiguous: the value after 0x7f020002 is 0x7f020018. Never compute one ID
     * by adding an offset to another.
     */
    public static final int drawableIdA = 0x7f020001;

    public static final int drawableIdB = 0x7f020002;

    public static final int drawableIdC = 0x7f020018;

    public static final int drawableIdD = 0x7f020019;
}
