package app.lens;

public interface Timestamped {
    long getTimestamp();
}
