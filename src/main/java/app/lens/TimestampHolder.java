package app.lens;

public class TimestampHolder {
    public long timestamp;
}
