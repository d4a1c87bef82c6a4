package app.lens;

import com.belrorix.camerakit.internal.Checks;

import java.io.IOException;
import java.util.Arrays;

/** Reads Ogg packets page by page. */
public final class OggPageReader {

  public final OggPageReader2 pageHeader = new OggPageReader2();
  public final BufferReader pageBuffer = new BufferReader(new byte[65025], 0);

  public int payloadLength;
  public int segmentIndex = -1;
  public boolean packetComplete;

  /**
   * Returns whether there is a new packet available.
   *
   * @param input The {@link SampleSource} to read data.
   */
  public boolean readPage(SampleSource input)
      throws IOException, InterruptedException {
    Checks.checkState(input != null);

    if (packetComplete) {
      packetComplete = false;
      pageBuffer.reset();
    }

    while (!packetComplete) {
      if (segmentIndex < 0) {
        // We're at the start of a page.
        if (!pageHeader.readPage(input, true)) {
          return false;
        }
        int bytesToSkip = pageHeader.headerSize;
        int idx = 0;

        // Check if there's a continued packet on the read page
        if ((pageHeader.headerType & 0x01) == 0x01 && pageBuffer.limit == 0) {
          // skip the rest of the continued packet
          bytesToSkip += sumLacingValues(idx);
          idx += payloadLength;
        }
        ((BufferedSampleSource) input).skipFully(bytesToSkip);
        segmentIndex = idx;
      }

      int segmentLen = sumLacingValues(segmentIndex);
      int segmentEnd = segmentIndex + payloadLength;
      if (segmentLen > 0) {
        byte[] packetArray = pageBuffer.data;
        if (packetArray.length < pageBuffer.limit + segmentLen) {
          pageBuffer.data =
              Arrays.copyOf(pageBuffer.data, pageBuffer.limit + segmentLen);
        }
        ((BufferedSampleSource) input).readFully(pageBuffer.data, pageBuffer.limit, segmentLen, false);
        pageBuffer.setLimit(pageBuffer.limit + segmentLen);
        packetComplete = pageHeader.segmentSizes[segmentEnd - 1] != 255;
      }
      segmentIndex = segmentEnd == pageHeader.segmentCount ? -1 : segmentEnd;
    }
    return true;
  }

  public final int sumLacingValues(int segmentIndex) {
    int sum = 0;
    payloadLength = 0;
    while (segmentIndex + payloadLength < pageHeader.segmentCount) {
      int lacingValue = pageHeader.segmentSizes[segmentIndex + payloadLength++];
      sum += lacingValue;
      if (lacingValue != 255) {
        break;
      }
    }
    return sum;
  }
}
