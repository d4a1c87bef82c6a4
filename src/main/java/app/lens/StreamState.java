package app.lens;

public final class StreamState {
    public boolean committed;
    public boolean finished;
    public LensEventListener4 attempt;
    public final int index;

    public StreamState(int index) {
        this.index = index;
    }
}
