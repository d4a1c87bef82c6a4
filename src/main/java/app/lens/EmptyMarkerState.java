package app.lens;

public final class EmptyMarkerState extends BaseHolder6 {
    public static final EmptyMarkerState INSTANCE = new EmptyMarkerState();

    public EmptyMarkerState() {
        super(null);
    }
}
