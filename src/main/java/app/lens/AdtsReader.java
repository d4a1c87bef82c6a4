package app.lens;

import java.io.IOException;

public final class AdtsReader implements MediaExtractor2 {

  public final PayloadReader payloadReader;
  public final BufferReader buffer;

  public boolean firstPacketWritten;

  public AdtsReader() {
    payloadReader = new PayloadReader();
    buffer = new BufferReader(2786);
  }

  @Override
  public boolean tryReadHeader(SampleSource input)
      throws IOException, InterruptedException {
    // Skip any ID3 headers.
    BufferReader scratch = new BufferReader(10);
    int startPosition = 0;
    BufferedSampleSource source = (BufferedSampleSource) input;
    while (true) {
      source.peekFully(scratch.data, 0, 10, false);
      scratch.setPosition(0);
      // 4801587 is "ID3" as three bytes.
      if (scratch.readUnsignedInt24() != 4801587) {
        break;
      }
      scratch.skipBytes(3);
      int length = scratch.readSynchSafeInt();
      startPosition += length + 10;
      source.advanceBuffered(length, false);
    }
    source.peekOffset = 0;
    source.advanceBuffered(startPosition, false);

    // Try to find four consecutive frames.
    int headerPosition = startPosition;
    int validFramesCount = 0;
    while (true) {
      source.peekFully(scratch.data, 0, 6, false);
      scratch.setPosition(0);
      int syncBytes = scratch.readUnsignedShort();
      if (syncBytes != 2935) {
        validFramesCount = 0;
        source.peekOffset = 0;
        headerPosition++;
        if (headerPosition - startPosition >= 8192) {
          return false;
        }
        source.advanceBuffered(headerPosition, false);
      } else {
        validFramesCount++;
        if (validFramesCount >= 4) {
          return true;
        }
        // Frame size from the size fields of the frame header.
        byte[] header = scratch.data;
        int frameSize;
        if (header.length < 6) {
          frameSize = -1;
        } else if ((header[5] & 0xf8) >> 3 > 10) {
          frameSize = (((header[2] & 7) << 8 | header[3] & 0xff) + 1) * 2;
        } else {
          frameSize = AdtsUtil.getFrameSize((header[4] & 0xc0) >> 6, header[4] & 0x3f);
        }
        if (frameSize == -1) {
          return false;
        }
        source.advanceBuffered(frameSize - 6, false);
      }
    }
  }

  @Override
  public void setOutput(MediaOutput output) {
    payloadReader.formatId = "" + 0;
    DefaultMediaOutput mediaOutput = (DefaultMediaOutput) output;
    payloadReader.output = mediaOutput.track(0, 1);
    mediaOutput.endTracks();
    mediaOutput.seekMap(new FixedSeekMap(-9223372036854775807L, 0L));
  }

  @Override
  public void seek(long position, long timeUs) {
    firstPacketWritten = false;
    payloadReader.reset();
  }

  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public int readSample(SampleSource input,
                        Counter output /* unused */)
      throws IOException, InterruptedException {
    int bytesRead = ((BufferedSampleSource) input).read(buffer.data, 0, 2786);
    if (bytesRead == -1) {
      return -1;
    }
    buffer.setPosition(0);
    buffer.setLimit(bytesRead);

    if (!firstPacketWritten) {
      payloadReader.timeUs = 0L;
      firstPacketWritten = true;
    }
    payloadReader.consume(buffer);
    return 0;
  }
}
