package app.lens;

public class LongHolder implements Cloneable {
    public void setValue(long duration) {
        throw null;
    }
}
