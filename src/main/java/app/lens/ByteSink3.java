/*
 * Abstract sink that accepts a byte-array slice and may throw IOException.
 */
package app.lens;

import java.io.IOException;

public abstract class ByteSink3 {
    public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}
