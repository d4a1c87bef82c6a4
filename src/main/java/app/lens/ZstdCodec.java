/*
 * Shared NamedValue built with the string LNS_ZSTD and a null second argument.
 */
package app.lens;

public final class ZstdCodec extends NamedValue {

  public static final ZstdCodec zstd = new ZstdCodec();

  public ZstdCodec() {
    super("LNS_ZSTD", null);
  }
}
