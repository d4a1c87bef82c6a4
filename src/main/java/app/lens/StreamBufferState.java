/*
 * Mutable state pairing a source with a sink and its own BitReader over a fresh 64-byte array; the
 * byte count and the flags start at zero and false.
 */
package app.lens;

public final class StreamBufferState {
   public final EventSink3 source;
   public final MediaClock sink;
   public final BitReader buffer;
   public long bytesRead;
   public boolean started;
   public boolean finished;
   public boolean eof;

   public StreamBufferState(EventSink3 source, MediaClock sink) {
      this.source = source;
      this.sink = sink;
      this.buffer = new BitReader(new byte[64]);
   }

}
