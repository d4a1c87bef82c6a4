package app.lens;

public final class SizedEntry {
    public final Timeline source;
    public final int size;
    public final long timestamp;

    public SizedEntry(Timeline source, int size, long timestamp) {
        this.source = source;
        this.size = size;
        this.timestamp = timestamp;
    }
}
