/*
 * Byte sink base in which string writes and whole-array writes both end in the one abstract
 * writeBytes(bytes, offset, length) that subclasses implement.
 */
package app.lens;

import java.nio.charset.Charset;

public abstract class ByteStringBase implements ByteSink2 {
    @Override
    public abstract ByteSink2 writeBytes(byte[] bytes, int offset, int length);

    @Override
    public ByteSink2 writeString(CharSequence sequence, Charset charset) {
        byte[] bytes = sequence.toString().getBytes(charset);
        return this.ofBytes(bytes);
    }

    public ByteSink2 ofBytes(byte[] bytes) {
        int length = bytes.length;
        return this.writeBytes(bytes, 0, length);
    }
}
