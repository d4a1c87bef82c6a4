package app.lens;

public final class NullHolder extends AbstractLensBase5 {
    public static final NullHolder INSTANCE = new NullHolder();

    public NullHolder() {
        super(null);
    }
}
