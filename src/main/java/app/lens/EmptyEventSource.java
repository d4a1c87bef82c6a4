package app.lens;

public final class EmptyEventSource extends AbstractBase {

    public static final EmptyEventSource INSTANCE = new EmptyEventSource();

    public EmptyEventSource() {
        super(null);
    }
}
