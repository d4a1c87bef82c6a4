package app.lens;

public abstract class AbstractSession extends ValueConsumer2Base {

    public AbstractSession() {
        super(null);
    }

    public AbstractSession(Priority2 p1) {
        this();
    }
}
