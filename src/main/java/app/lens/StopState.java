package app.lens;

public final class StopState extends BaseLensState {
    public static final StopState INSTANCE;

    public StopState() {
        super(null);
    }

    @Override
    public String toString() {
        return "Stop";
    }

    static {
        StopState stopState = new StopState();
        INSTANCE = stopState;
    }
}
