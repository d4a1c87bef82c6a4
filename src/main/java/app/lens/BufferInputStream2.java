package app.lens;

import java.io.InputStream;

public class BufferInputStream2 extends InputStream {
    public final DefaultOptions2 source;

    public BufferInputStream2(DefaultOptions2 source){
        this.source = source;
    }
    @Override public int read() {
      if (source.size > 0) {
        return source.readByte() & 0xff;
      }
      return -1;
    }

    @Override public int read(byte[] data, int byteOffset, int byteCount) {
      return source.read(data, byteOffset, byteCount);
    }

    @Override public int available() {
      return (int) Math.min(source.size, Integer.MAX_VALUE);
    }

    @Override public void close() {
      // No need to do anything!
    }

    @Override public String toString() {
      return source + ".inputStream()";
    }
}
