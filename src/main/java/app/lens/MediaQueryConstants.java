package app.lens;

public abstract class MediaQueryConstants {
    public static final String[] PROJECTION;
    public static final LongRange ZERO_RANGE = new LongRange(0L, 0L);

    static {
        PROJECTION = new String[]{"_size", "date_modified"};
    }
}
