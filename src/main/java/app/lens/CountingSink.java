package app.lens;

public class CountingSink implements ByteWriter {
   public int bytesWritten;
   public final DefaultOptions2 sink;
   public int remaining;

   public CountingSink(DefaultOptions2 sink, int remaining) {
      this.sink = sink;
      this.remaining = remaining;
   }

   public void write(byte[] buffer, int offset, int count) {
      this.sink.write(buffer, offset, count);
      this.remaining -= count;
      this.bytesWritten += count;
   }
}
