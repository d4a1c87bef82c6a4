/*
 * Detects and reads an ADTS audio stream. tryReadHeader skips any leading ID3 tags, then peeks for
 * an unbroken run of ADTS frames by checking sync words and the 13-bit frame lengths. setOutput
 * must be called before reading, since it creates the reader's tracks and readSample uses the
 * stored output. Each readSample call pulls up to 2048 bytes into packetBuffer and hands them to
 * the AdtsReader, and the first call also publishes a fixed seek map. seek clears the timestamp
 * flag so the next read restarts the reader's clock at the requested time.
 */
package app.lens;

import java.io.IOException;

public final class AdtsExtractor implements MediaExtractor2 {

  public final AdtsReader reader;
  public final BufferReader packetBuffer;

  public boolean outputFormatSet;
  public boolean timestampInitialized;

  public long timeOffset;
  /**
   * -1 means no first frame position has been recorded yet; skipId3Header sets it on its first
   * call and never changes it after that.
   */
  public long firstFramePosition = -1L;

  public final BufferReader scratch;
  public final BitReader scratchBits;

  public ExtractorOutput output;

  public AdtsExtractor(int flags) {
    reader = new AdtsReader(true);
    packetBuffer = new BufferReader(2048);
    // Ten bytes hold an ID3 header, which is the largest peek made here; scratchBits reads the
    // same array bit by bit.
    scratch = new BufferReader(10);
    scratchBits = new BitReader(scratch.data);
  }

  @Override
  public void setOutput(ExtractorOutput output) {
    this.output = output;
    // Tracks are created before endTracks is called on the output, so the track set is closed as
    // soon as the output is set.
    reader.createTracks(output, new IdGenerator(Integer.MIN_VALUE, 0, 1));
    ((ExtractorOutputImpl) output).endTracks();
  }

  @Override
  public void release() {
  }

  @Override
  public void seek(long position, long timeUs) {
    // Clearing the flag makes the next readSample set the reader's time to timeUs; the byte
    // position argument is not used.
    timestampInitialized = false;
    reader.reset();
    timeOffset = timeUs;
  }

  @Override
  public boolean tryReadHeader(ExtractorInput input) throws IOException, InterruptedException {
    int searchStartPos;
    // startPos is where frames begin after any ID3 tags; searchStartPos moves forward one byte for
    // each failed sync attempt.
    int startPos = searchStartPos = skipId3Header(input);
    while (true) {
      // Both counters restart at each new candidate offset, so only frames found back to back from
      // one offset count.
      int validFramesCount = 0;
      int totalValidFramesSize = 0;
      while (true) {
        BufferingInputReader peekInput = (BufferingInputReader) input;
        peekInput.peekFully(scratch.data, 0, 2, false);
        scratch.setPosition(0);
        if (!AdtsReader.isAdtsSyncWord(scratch.readUnsignedShort())) {
          // On a missing sync word the peek is rewound, and scanning resumes one byte further on;
          // the search gives up once it is 8192 bytes past startPos.
          peekInput.peekOffset = 0;
          searchStartPos++;
          if (searchStartPos - startPos >= 8192) {
            return false;
          }
          peekInput.advanceBuffered(searchStartPos, false);
          break;
        }
        // Success needs a fourth sync word after frames totalling more than 188 bytes; e.g. three
        // 100-byte frames give 300, so the fourth sync word returns true.
        if (++validFramesCount >= 4 && totalValidFramesSize > 188) {
          return true;
        }
        peekInput.peekFully(scratch.data, 0, 4, false);
        // Position of the 13-bit frame length within the peeked bytes.
        scratchBits.setPosition(14);
        int frameSize = scratchBits.readBits(13);
        if (frameSize <= 6) {
          return false;
        }
        // Six bytes of the frame have been peeked, two and then four, so advancing frameSize - 6
        // lands on the next frame's start; a length of 6 or less rejects the stream outright
        // instead of resyncing.
        peekInput.advanceBuffered(frameSize - 6, false);
        totalValidFramesSize += frameSize;
      }
    }
  }

  /**
   * Peeks ten-byte headers repeatedly and skips each tag body until a header does not match, then
   * rewinds the peek and advances over all the tags, returning their total size.
   */
  public final int skipId3Header(ExtractorInput input)
      throws IOException, InterruptedException {
    int peekedId3Bytes = 0;
    while (true) {
      BufferingInputReader peekInput = (BufferingInputReader) input;
      peekInput.peekFully(scratch.data, 0, 10, false);
      scratch.setPosition(0);
      if (scratch.readId3Header() != 4801587) {
        // No more ID3 tag header.
        peekInput.peekOffset = 0;
        peekInput.advanceBuffered(peekedId3Bytes, false);
        if (this.firstFramePosition == -1L) {
          this.firstFramePosition = peekedId3Bytes;
        }
        return peekedId3Bytes;
      }
      // Skips the version and flag bytes that sit between the tag identifier and the size field.
      scratch.skipBytes(3);
      // The body size is stored synchsafe; each tag adds its body plus the ten header bytes, e.g.
      // a body of 1000 adds 1010.
      int framesLength = scratch.readSynchsafeInt();
      peekedId3Bytes += framesLength + 10;
      peekInput.advanceBuffered(framesLength, false);
    }
  }

  @Override
  public int readSample(ExtractorInput input, PositionHolder seekPosition)
      throws IOException, InterruptedException {
    BufferingInputReader bufferedInput = (BufferingInputReader) input;
    long inputLength = bufferedInput.streamLength;
    // Reads at most 2048 bytes, which is the packet buffer's capacity; -1 marks the end of input.
    int bytesRead = bufferedInput.read(packetBuffer.data, 0, 2048);
    boolean readEndOfStream = bytesRead == -1;

    // The seek map is published before the end-of-stream check, so even an empty stream gets one.
    if (!outputFormatSet) {
      ExtractorOutput output = this.output;
      output.getClass();
      FixedSeekMap seekMap = new FixedSeekMap(-9223372036854775807L, 0L);
      ((ExtractorOutputImpl) output).setSeekMap(seekMap);
      outputFormatSet = true;
    }

    if (readEndOfStream) {
      return -1;
    }

    packetBuffer.setPosition(0);
    // The limit keeps the reader from consuming stale bytes left over from a longer earlier read.
    packetBuffer.setLimit(bytesRead);

    if (!timestampInitialized) {
      reader.timeUs = timeOffset;
      timestampInitialized = true;
    }
    reader.consume(packetBuffer);

    // Returns 0 so the caller reads again; -1 is returned only at the end of input.
    return 0;
  }
}
