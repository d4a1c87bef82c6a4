package app.lens;

public final class NullSessionState extends BaseEmptyModel {
    public static final NullSessionState INSTANCE = new NullSessionState();

    public NullSessionState() {
        super(null);
    }
}
