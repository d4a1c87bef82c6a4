/*
 * Forwards each audio frame to the session's resolver as a pooled packet. The packet carries the
 * frame's bytes and length, plus the sample rate, channel count and buffer size from the source's
 * input format. Afterwards the packet goes back to the pool and the frame is released.
 */
package app.lens;

import com.belrorix.camerakit.AudioFrame;
import rf.ObjectConsumer;

public final class PacketConsumer<T> implements ObjectConsumer {
     public final MappedSource3 source;

     public PacketConsumer(MappedSource3 source) {
          this.source = source;
     }

     @Override
     public final void accept(Object item) {
          AudioFrame frame = (AudioFrame) item;
          byte[] buffer = frame.getBuffer();
          int length = frame.getLength();
          int channelCount = this.source.input.config.format.getChannelCount();
          AudioPacket packet = ProcessingInputs.obtainInput(buffer, length, this.source.input.config.format.getSampleRate(), channelCount, this.source.input.config.format.getBufferSize());

          // The finally block recycles the packet and releases the frame even when the mapper
          // check fails or fetch throws. This keeps pooled packets and frame buffers from being
          // held.
          try {
               SessionSource mapper = this.source.mapper;
               Preconditions6.checkNotNull(mapper);
               ((LensResolver) ((LazySessionSource) mapper).lazySession.getValue()).fetch(packet);
          } finally {
               AudioPacket2 pooled = (AudioPacket2) packet;
               ItemPoolHolder.pool.recycle(pooled);
               frame.release();
          }

     }
}
