package app.lens;

import java.io.IOException;

public final class FlvExtractor implements MediaExtractor {
  public int bytesToSkip;
  public AudioTagReader audioReader;
  public final BufferReader fileHeaderScratch = new BufferReader(4);
  public boolean headerParsed;
  public ExtractorOutput extractorOutput;
  public final MetadataTagReader metadataReader;
  public int state = 1;
  public final BufferReader tagDataBuffer;
  public final BufferReader tagDataScratch;
  public final BufferReader tagHeaderScratch;
  public int tagDataSize;
  public long tagTimestamp;
  public int tagType;
  public long timestampOffset;
  public VideoTagReader videoReader;
  public boolean seekMapSent;

  public FlvExtractor() {
    BufferReader buffer = new BufferReader(9);
    this.tagHeaderScratch = buffer;
    this.tagDataScratch = new BufferReader(11);
    this.tagDataBuffer = new BufferReader();
    this.metadataReader = new MetadataTagReader();
  }

  @Override
  public boolean tryReadHeader(SampleSource byteSource) throws IOException, InterruptedException {
    BufferedSampleSource input = (BufferedSampleSource) byteSource;
    input.peekFully(this.fileHeaderScratch.data, 0, 3, false);
    this.fileHeaderScratch.setPosition(0);
    // "FLV" signature
    if (this.fileHeaderScratch.readUnsignedInt24() != 4607062) {
      return false;
    }
    input.peekFully(this.fileHeaderScratch.data, 0, 2, false);
    this.fileHeaderScratch.setPosition(0);
    if ((this.fileHeaderScratch.readUnsignedShort() & 250) != 0) {
      return false;
    }
    input.peekFully(this.fileHeaderScratch.data, 0, 4, false);
    this.fileHeaderScratch.setPosition(0);
    int i = this.fileHeaderScratch.readInt();
    input.peekPosition = 0;
    input.advancePeekPosition(i, false);
    input.peekFully(this.fileHeaderScratch.data, 0, 4, false);
    this.fileHeaderScratch.setPosition(0);
    if (this.fileHeaderScratch.readInt() == 0) {
      return true;
    }
    return false;
  }

  @Override
  public void setOutput(ExtractorOutput extractorOutput) {
    this.extractorOutput = extractorOutput;
  }

  @Override
  public int readSample(SampleSource byteSource, Counter positionHolder) throws IOException, InterruptedException {
    while (true) {
      int i = this.state;
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            if (i == 4) {
              if (readTagData(byteSource)) {
                return 0;
              }
            } else {
              throw new IllegalStateException();
            }
          } else {
            // tag header: type, data size, timestamp, stream id
            if (!((BufferedSampleSource) byteSource).readFully(this.tagDataScratch.data, 0, 11, true)) {
              return -1;
            }
            this.tagDataScratch.setPosition(0);
            this.tagType = this.tagDataScratch.readUnsignedByte();
            this.tagDataSize = this.tagDataScratch.readUnsignedInt24();
            this.tagTimestamp = this.tagDataScratch.readUnsignedInt24();
            this.tagTimestamp = (this.tagDataScratch.readUnsignedByte() << 24 | this.tagTimestamp) * 1000L;
            this.tagDataScratch.skipBytes(3);
            this.state = 4;
          }
        } else {
          ((BufferedSampleSource) byteSource).skipFully(this.bytesToSkip);
          this.bytesToSkip = 0;
          this.state = 3;
        }
      } else {
        // file header: signature, version, flags, header size
        if (!((BufferedSampleSource) byteSource).readFully(this.tagHeaderScratch.data, 0, 9, true)) {
          return -1;
        }
        this.tagHeaderScratch.setPosition(0);
        this.tagHeaderScratch.skipBytes(4);
        int flags = this.tagHeaderScratch.readUnsignedByte();
        boolean hasAudio = (flags & 4) != 0;
        boolean hasVideo = (flags & 1) != 0;
        if (hasAudio && this.audioReader == null) {
          this.audioReader = new AudioTagReader(((TrackOutputHub) this.extractorOutput).track(8, 1));
        }
        if (hasVideo && this.videoReader == null) {
          this.videoReader = new VideoTagReader(((TrackOutputHub) this.extractorOutput).track(9, 2));
        }
        ((TrackOutputHub) this.extractorOutput).endTracks();
        this.bytesToSkip = this.tagHeaderScratch.readInt() - 9 + 4;
        this.state = 2;
      }
    }
  }

  @Override
  public void seek(long j, long j2) {
    this.state = 1;
    this.headerParsed = false;
    this.bytesToSkip = 0;
  }

  @Override
  public void release() {
  }

  public final void sendSeekMap() {
    if (!this.seekMapSent) {
      ((TrackOutputHub) this.extractorOutput).seekMap(new FixedSeekMap(-9223372036854775807L, 0L));
      this.seekMapSent = true;
    }
  }

  public final BufferReader fillTagData(SampleSource defaultExtractorInput) throws IOException, InterruptedException {
    int i = this.tagDataSize;
    BufferReader parsableByteArray = this.tagDataBuffer;
    if (i > parsableByteArray.data.length) {
      parsableByteArray.data = new byte[Math.max(parsableByteArray.data.length * 2, i)];
      parsableByteArray.limit = 0;
      parsableByteArray.position = 0;
    } else {
      parsableByteArray.setPosition(0);
    }
    this.tagDataBuffer.setLimit(this.tagDataSize);
    ((BufferedSampleSource) defaultExtractorInput).readFully(this.tagDataBuffer.data, 0, this.tagDataSize, false);
    return this.tagDataBuffer;
  }

  public final boolean readTagData(SampleSource defaultExtractorInput) throws IOException, InterruptedException {
    boolean handled;
    long offset = this.timestampOffset;
    long timestamp = this.headerParsed ? offset + this.tagTimestamp : this.metadataReader.duration == -9223372036854775807L ? 0 : this.tagTimestamp;
    boolean parsed = false;
    if (this.tagType == 8 && this.audioReader != null) {
      sendSeekMap();
      parsed = this.audioReader.matches(fillTagData(defaultExtractorInput), timestamp);
      handled = true;
    } else if (this.tagType != 9 || this.videoReader == null) {
      if (this.tagType != 18 || this.seekMapSent) {
        ((BufferedSampleSource) defaultExtractorInput).skipFully(this.tagDataSize);
        handled = false;
      } else {
        parsed = this.metadataReader.matches(fillTagData(defaultExtractorInput), timestamp);
        long duration = this.metadataReader.duration;
        if (duration != -9223372036854775807L) {
          ((TrackOutputHub) this.extractorOutput).seekMap(new FixedSeekMap(duration, 0L));
          this.seekMapSent = true;
        }
        handled = true;
      }
    } else {
      sendSeekMap();
      parsed = this.videoReader.matches(fillTagData(defaultExtractorInput), timestamp);
      handled = true;
    }
    if (!this.headerParsed && parsed) {
      this.headerParsed = true;
      this.timestampOffset = this.metadataReader.duration == -9223372036854775807L ? -this.tagTimestamp : 0;
    }
    this.bytesToSkip = 4;
    this.state = 2;
    return handled;
  }
}
