package app.lens;

public final class DefaultPayload extends BasePayload {
    public static final DefaultPayload INSTANCE = new DefaultPayload();

    public DefaultPayload() {
        super(null);
    }
}
