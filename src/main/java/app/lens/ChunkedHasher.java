package app.lens;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base class for hashers that update hash functions a chunk at a time.
 */
public abstract class ChunkedHasher extends ByteStringBase {
  public final ByteBuffer buffer;
  public final int bufferSize;
  public final int chunkSize;

  public ChunkedHasher(int chunkSize) {
    this(chunkSize, chunkSize);
  }

  public ChunkedHasher(int chunkSize, int bufferSize) {
    Preconditions3.checkArgument(bufferSize % chunkSize == 0);

    this.buffer = ByteBuffer.allocate(bufferSize + 7).order(ByteOrder.LITTLE_ENDIAN);
    this.bufferSize = bufferSize;
    this.chunkSize = chunkSize;
  }

  public abstract void processBlock(ByteBuffer bb);

  public final void drainBlocks() {
    ((Buffer) buffer).flip();
    while (buffer.remaining() >= chunkSize) {
      processBlock(buffer);
    }
    buffer.compact();
  }

  @Override
  public final ByteSink2 writeByte(byte b) {
    buffer.put(b);
    if (buffer.remaining() < 8) {
      drainBlocks();
    }
    return this;
  }


  @Override
  public final ByteSink2 writeBytes(byte[] bytes, int off, int len) {
    ByteBuffer bb = ByteBuffer.wrap(bytes, off, len).order(ByteOrder.LITTLE_ENDIAN);
    if (bb.remaining() <= buffer.remaining()) {
      buffer.put(bb);
      if (buffer.remaining() < 8) {
        drainBlocks();
      }
    } else {
      int bytesToCopy = bufferSize - buffer.position();
      for (int i = 0; i < bytesToCopy; i++) {
        buffer.put(bb.get());
      }
      drainBlocks();
      while (bb.remaining() >= chunkSize) {
        processBlock(bb);
      }
      buffer.put(bb);
    }
    return this;
  }



  @Override
  public final ByteArrayKey finish() {
    // Drain the remaining blocks, then process the remaining buffered chunk.
    drainBlocks();

    // This buffered content is always <= chunkSize.
    ((Buffer) buffer).flip();
    if (buffer.remaining() > 0) {

      HashState hashState = (HashState) this;

      hashState.length += buffer.remaining();
      // Gather the tail bytes little-endian into k1 (bytes 0-7) and k2 (bytes 8-14).
      long k1 = 0;
      long k2 = 0;
      switch (buffer.remaining()) {
        case 15:
          k2 ^= (long) (buffer.get(14) & 0xff) << 48;
        case 14:
          k2 ^= (long) (buffer.get(13) & 0xff) << 40;
        case 13:
          k2 ^= (long) (buffer.get(12) & 0xff) << 32;
        case 12:
          k2 ^= (long) (buffer.get(11) & 0xff) << 24;
        case 11:
          k2 ^= (long) (buffer.get(10) & 0xff) << 16;
        case 10:
          k2 ^= (long) (buffer.get(9) & 0xff) << 8;
        case 9:
          k2 ^= (long) (buffer.get(8) & 0xff);
        case 8:
          k1 ^= buffer.getLong();
          break;
        case 7:
          k1 ^= (long) (buffer.get(6) & 0xff) << 48;
        case 6:
          k1 ^= (long) (buffer.get(5) & 0xff) << 40;
        case 5:
          k1 ^= (long) (buffer.get(4) & 0xff) << 32;
        case 4:
          k1 ^= (long) (buffer.get(3) & 0xff) << 24;
        case 3:
          k1 ^= (long) (buffer.get(2) & 0xff) << 16;
        case 2:
          k1 ^= (long) (buffer.get(1) & 0xff) << 8;
        case 1:
          k1 ^= (long) (buffer.get(0) & 0xff);
          break;
        default:
          throw new AssertionError("Should never get here.");
      }


      hashState.h1 ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
      hashState.h2 ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
      ((Buffer) buffer).position(buffer.limit());
    }

    


    // Hash in the full length
    HashState state = (HashState) this;
    state.h1 ^= state.length;
    state.h2 ^= state.length;
    state.h1 += state.h2;
    state.h2 += state.h1;
    state.h1 = HashState.fmix64(state.h1);
    state.h2 = HashState.fmix64(state.h2);
    state.h1 += state.h2;
    state.h2 += state.h1;



    byte[] data =
            ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(state.h1).putLong(state.h2).array();

    return new com.belrorix.camerakit.internal.kn(data);
  }
}
