package app.lens;

public final class FinalScreenState extends ScreenState {
    public static final FinalScreenState INSTANCE = new FinalScreenState();

    public FinalScreenState() {
        super((ViewBuilderMarker) null);
    }
}
