/*
 * Singleton NamedValue constructed with the string "LNS_LZ4" and null.
 */
package app.lens;

public final class Lz4Codec extends NamedValue {
    public static final Lz4Codec INSTANCE = new Lz4Codec();

    public Lz4Codec() {
        super("LNS_LZ4", null);
    }
}
