package app.lens;

public interface LongConverter extends TimeZoneInfo {
    long convert(long value);

    long current();
}
