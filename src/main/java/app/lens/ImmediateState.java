package app.lens;

public final class ImmediateState extends AbstractLensSupport {
    public static final ImmediateState INSTANCE = new ImmediateState();

    public ImmediateState() {
        super(null);
    }
}
