/*
 * Byte buffer that renders its contents as text in the LineReader's charset, dropping a single
 * trailing carriage return.
 */
package app.lens;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class CharsetAwareByteStream extends ByteArrayOutputStream {

    public final LineReader lineReader;

    public CharsetAwareByteStream(LineReader lineReader, int i) {
        super(i);
        this.lineReader = lineReader;
    }

    @Override // java.io.ByteArrayOutputStream
    public String toString() {
        try {
            // The length starts as the full count. On an empty buffer it stays 0 and the result is
            // an empty string. For the bytes "ab" followed by 13, the count is 3, the length
            // becomes 2, and the result is "ab".
            int i = this.count;
            if (this.count > 0) {
                byte[] bArr = this.buf;
                int i2 = this.count;
                // Drop a trailing carriage return.
                if (bArr[i2 - 1] == 13) {
                    i = i2 - 1;
                }
            }
            return new String(this.buf, 0, i, this.lineReader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The name comes from an existing Charset, so the lookup is treated as unable to fail.
            throw new AssertionError(e);
        }
    }
}
