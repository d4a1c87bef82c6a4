package app.lens;

public abstract class Producer {
    public Producer() {
    }

    public Producer(ConstructorMarker marker) {
        this();
    }

    public abstract Object produce();
}
