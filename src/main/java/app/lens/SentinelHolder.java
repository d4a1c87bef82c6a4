package app.lens;

public class SentinelHolder {
    public final static TimedKey EMPTY_KEY = new TimedKey("", Long.MIN_VALUE);

    public final static LongMarker MIN_VALUE_INSTANCE = new LongMarker(Long.MIN_VALUE);

    public SentinelHolder(TimedKey value) {
        if (value != EMPTY_KEY)
            throw new AssertionError("nope");
    }

}
