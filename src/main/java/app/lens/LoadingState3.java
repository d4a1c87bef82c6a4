package app.lens;

public final class LoadingState3 extends AbstractMessageBase3 {
    public static final LoadingState3 INSTANCE = new LoadingState3();

    public LoadingState3() {
        super(null);
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
