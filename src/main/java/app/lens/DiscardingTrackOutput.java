package app.lens;

import com.belrorix.camerakit.internal.TrackInfo;

import java.io.EOFException;
import java.io.IOException;

public final class DiscardingTrackOutput implements TrackOutput {

  @Override
  public void formatChanged(TrackInfo format) {
    // Do nothing.
  }

  @Override
  public void sampleData(BufferReader data, int size) {
      data.setPosition(data.position + size);
  }

  @Override
  public void sampleMetadata(long timeUs, int flags, int size, int offset, CacheKey3 encryptionData) {
    // Do nothing.
  }

  @Override
  public int readSample(SampleSource input, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException {
    BufferingInputReader deprecatedInput = (BufferingInputReader) input;
    int bytesRead;
    int remainingBufferedBytes = Math.min(deprecatedInput.bufferedLength, length);
    deprecatedInput.trimBuffer(remainingBufferedBytes);

    int remainingBytes;
    if (remainingBufferedBytes == 0) {
      remainingBytes = length - remainingBufferedBytes;
      byte[] scratch = deprecatedInput.scratch;
      bytesRead = deprecatedInput.readFromSource(
          scratch, 0, Math.min(remainingBytes, scratch.length), remainingBufferedBytes, true);
    } else {
      bytesRead = remainingBufferedBytes;
    }

    int bytesRead2 = bytesRead;
    deprecatedInput.advancePosition(bytesRead2);
    if (bytesRead2 == -1) {
      if (allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }
    return bytesRead2;
  }
}
