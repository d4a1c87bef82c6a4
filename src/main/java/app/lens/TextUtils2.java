package app.lens;

public abstract class TextUtils2 {
    public static final String format(ByteArrayKey key) {
        return ByteFormatter.INSTANCE.format(key.rawBytes());
    }
}
