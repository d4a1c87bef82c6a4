/*
 * Discards every byte written; the array overloads still dereference the array, so a null array
 * throws NullPointerException.
 */
package app.lens;

import java.io.OutputStream;

public final class NullOutputStream2 extends OutputStream {
    @Override public void write(byte[] b, int off, int len) {
        b.getClass();
    }

    @Override public void write(int b) {
    }

    @Override public void write(byte[] b) {
        b.getClass();
    }

    @Override public String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
