package app.lens;

public final class Counter {
    public long value;
}
