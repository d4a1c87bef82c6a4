/*
 * Declares a readable byte source that is also a readable byte channel. It offers size and
 * exhaustion checks, searching, skipping, comparison of a range with a byte string, and reads of
 * bytes, strings, lines, byte arrays, byte strings and big- or little-endian integers.
 */
package app.lens;

import com.belrorix.camerakit.internal.ByteString;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ByteSource extends SourceStream, ReadableByteChannel {
    long size();
    InputStream inputStream();
    long indexOf(byte b);
    void skip(long byteCount);
    boolean rangeEquals(long offset, ByteString bytes);
    String readString(Charset charset);
    byte[] readByteArray(long byteCount) throws EOFException;
    void require(long byteCount);
    @Deprecated
    DefaultOptions2 buffer();
    short readShort();
    ByteString readByteString(long byteCount);
    int readInt();
    int readIntLe();
    short readShortLe();
    String readUtf8Line();
    boolean exhausted();
    byte readByte();
    long select(DataSink sink);
}
