package app.lens;

public class Counter2 {
    public int count;

    public Counter2(int count) {
    }
}
