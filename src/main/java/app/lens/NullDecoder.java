package app.lens;

public final class NullDecoder extends BaseHolder8 {
    public static final NullDecoder instance = new NullDecoder();

    public NullDecoder() {
        super(null);
    }
}
