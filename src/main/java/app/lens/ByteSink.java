/*
 * Writer contract joining DataSink and WritableByteChannel; each write returns a ByteSink so calls
 * chain, with both little- and big-endian int writes.
 */
package app.lens;

import com.belrorix.camerakit.internal.d39;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends DataSink, WritableByteChannel {

  ByteSink writeIntLe(int i);

  ByteSink writeIntBe(int i);

  ByteSink writeByte(int b);

  ByteSink writeLong(long v);

  SinkBuffer getBuffer();

  ByteSink writeLongLe(long v);

  @Override
  void flush();

  ByteSink writeUtf8(String string);

  ByteSink write(byte[] source);

  ByteSink write(byte[] source, int offset, int byteCount);

  ByteSink writeByteString(d39 of);
}
