package app.lens;

public final class ZipCompression extends NamedValue {
    public static final ZipCompression INSTANCE = new ZipCompression();

    public ZipCompression() {
        super("ZIP", null);
    }
}
