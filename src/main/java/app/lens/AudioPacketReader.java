/*
 * Reads an audio stream's packets in order: the first packet builds the StreamInfo and output
 * format, a later type 3 packet supplies a seek table and creates a SeekFinder, and the first
 * frame packet hands that finder on with its position. reset with true forgets both, so the next
 * packet is again read as the first header.
 */
package app.lens;

import java.util.Arrays;

public final class AudioPacketReader extends SampleExtractor {

  public StreamInfo decoder;
  public SeekFinder packetOutput;

  @Override
  public long readSampleTime(BufferReader buffer) {
    byte[] data = buffer.data;

    // A frame starts with 0xFF, which reads as -1 from a signed byte; any other first byte returns
    // -1.
    if (data[0] != -1) {
      return -1L;
    } else {
      // The frame type is the top four bits of byte 2; for example 0x65 gives 6, which skips four
      // bytes and a variable-length value before the size is parsed.
      int frameType = (data[2] & 0xff) >> 4;
      if (frameType == 6 || frameType == 7) {
        buffer.skipBytes(4);
        buffer.readVariableLengthLong();
      }

      int packetSize = FrameHeaderParser.parseFrameSize(buffer, frameType);
      buffer.setPosition(0);
      return packetSize;
    }
  }

  @Override
  public boolean parseSample(BufferReader buffer, long position, ConfigHolder3 setup) {
    byte[] data = buffer.data;
    if (decoder == null) {
      decoder = new StreamInfo(data, 17);
      // Copies from byte 9 up to the buffer limit, so only the filled part of the array reaches
      // buildFormat.
      byte[] headerBytes = Arrays.copyOfRange(data, 9, buffer.limit);
      setup.config = decoder.buildFormat(headerBytes, null);
    } else {
      // Masking with 0x7F drops the top bit, so 0x83 and 0x03 both count as type 3.
      int header = data[0] & 0x7F;
      if (header == 3) {
        this.packetOutput = new SeekFinder(this);
        LongArrayPair pair = MetadataReader.readSeekTable(buffer);
        decoder = decoder.withSeekTable(pair);
      } else if (data[0] == -1) {
        SeekFinder seekFinder = this.packetOutput;
        if (seekFinder != null) {
          seekFinder.position = position;
          setup.options = seekFinder;
        }

        // Returns false for a frame packet; every header packet returns true.
        return false;
      }
    }

    return true;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      decoder = null;
      packetOutput = null;
    }
  }
}
