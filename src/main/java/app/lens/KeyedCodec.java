/*
 * Creates metadata keys from a name and a value codec, marking names that start with a colon as
 * pseudo keys.
 */
package app.lens;

import java.nio.charset.Charset;
import java.util.BitSet;

public abstract class KeyedCodec {

  public static final Charset ASCII = Charset.forName("US-ASCII");

  public static final ValueConverter DEFAULT_CONVERTER = Metadata2.CODEC;

  public static <T> HeaderKey<T> create(String name, ValueSource2<T> codec) {
    // An empty name is never pseudo; for example ":x" is pseudo and "x" is not.
    boolean pseudo = !name.isEmpty() && name.charAt(0) == ':';
    BitSet allowedChars = HeaderKey.TOKEN_CHARS;
    return new BinaryMetadataKey<>(name, pseudo, codec);
  }
}
