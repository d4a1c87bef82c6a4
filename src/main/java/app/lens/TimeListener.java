package app.lens;

public interface TimeListener {
    void onTick(long j);
}
