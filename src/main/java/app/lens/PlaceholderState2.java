package app.lens;

public final class PlaceholderState2 extends AbstractUiView {
    public static final PlaceholderState2 INSTANCE = new PlaceholderState2();

    public PlaceholderState2() {
        super(null);
    }
}
