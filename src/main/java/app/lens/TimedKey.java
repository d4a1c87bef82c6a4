package app.lens;

public final class TimedKey {
    public TimedKey(String key, long timestamp) {
    }
}
