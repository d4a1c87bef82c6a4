package app.lens;

import java.io.InputStream;

public final class BufferInputStream extends InputStream implements Sentinel {
   public final ByteSource buffer;

   public BufferInputStream(ByteSource buffer) {
      this.buffer = Preconditions3.checkNotNull(buffer, "buffer");
   }

   @Override
   public int available() {
      return this.buffer.remaining();
   }

   @Override
   public void close() {
      this.buffer.close();
   }

   @Override
   public int read() {
      int result;
      if (this.buffer.remaining() == 0) {
         result = -1;
      } else {
         result = this.buffer.readByte();
      }

      return result;
   }

   @Override
   public int read(byte[] target, int offset, int length) {
      int count = this.buffer.remaining();
      byte endOfStream = -1;
      if (count == 0) {
         offset = endOfStream;
      } else {
         count = Math.min(this.buffer.remaining(), length);
         this.buffer.readBytes(target, offset, count);
         offset = count;
      }

      return offset;
   }
}
