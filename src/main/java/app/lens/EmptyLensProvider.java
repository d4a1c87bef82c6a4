package app.lens;

public final class EmptyLensProvider extends AbstractInternalBase {
    public static final EmptyLensProvider INSTANCE = new EmptyLensProvider();

    public EmptyLensProvider() {
        super(null);
    }
}
