package app.lens;

import com.belrorix.camerakit.internal.TrackInfo;

public final class Ac4Reader implements EventSink3 {
    public String formatId;
    public final String language;
    public TrackOutput trackOutput;
    public long frameDurationUs;
    public TrackInfo format;
    public int frameSize;
    public int state;
    public long timeUs;
    public boolean lastByteWasSync;
    public boolean extendedSync;
    public int bytesRead;
    public final BitBuffer headerScratch = new BitBuffer(new byte[16]);
    public final BufferReader headerBytes = new BufferReader(this.headerScratch.data);

    public Ac4Reader() {
        this(null);
    }

    public Ac4Reader(String language) {
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasSync = false;
        this.extendedSync = false;
        this.language = language;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasSync = false;
        this.extendedSync = false;
    }

    @Override
    public final void onRegister(ExtractorOutput extractorOutput, IdGenerator idGenerator) {
        idGenerator.generateNewId2();
        this.formatId = idGenerator.getId();
        trackOutput = ((DefaultExtractorOutput) extractorOutput).track(idGenerator.getCounter(), 1);
    }

    @Override
    public final void onProgress(long j, int i) {
        this.timeUs = j;
    }

    @Override
    public final void onConfigure(BufferReader data) {
        int i;
        while (data.bytesLeft() > 0) {
            int i2 = this.state;
            if (i2 == 0) {
                // Look for the AC-4 sync word 0xAC40 or 0xAC41.
                while (true) {
                    if (data.bytesLeft() <= 0) {
                        i = 0;
                        break;
                    }
                    if (!this.lastByteWasSync) {
                        this.lastByteWasSync = data.readUnsignedByte() == 172;
                    } else {
                        int w = data.readUnsignedByte();
                        this.lastByteWasSync = w == 172;
                        if (w == 64 || w == 65) {
                            this.extendedSync = w == 65;
                            i = 1;
                            break;
                        }
                    }
                }
                if (i != 0) {
                    this.state = 1;
                    byte[] header = this.headerBytes.data;
                    header[0] = -84;
                    header[1] = (byte) (this.extendedSync ? 65 : 64);
                    this.bytesRead = 2;
                }
            } else if (i2 != 1) {
                if (i2 == 2) {
                    int min = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                    this.trackOutput.sampleData(data, min);
                    int i3 = this.bytesRead + min;
                    this.bytesRead = i3;
                    int i4 = this.frameSize;
                    if (i3 == i4) {
                        this.trackOutput.sampleMetadata(this.timeUs, 1, i4, 0, null);
                        this.timeUs += this.frameDurationUs;
                        this.state = 0;
                    }
                }
            } else {
                byte[] header = this.headerBytes.data;
                int min2 = Math.min(data.bytesLeft(), 16 - this.bytesRead);
                System.arraycopy(data.data, data.position, header, this.bytesRead, min2);
                data.position += min2;
                int i5 = this.bytesRead + min2;
                this.bytesRead = i5;
                if (i5 == 16) {
                    this.headerScratch.setPosition(0);
                    Ac4SyncFrameInfo frameInfo = Ac4HeaderParser.parseHeader(this.headerScratch);
                    TrackInfo currentFormat = this.format;
                    if (currentFormat == null || 2 != currentFormat.channelCount || frameInfo.sampleRate != currentFormat.sampleRate || !"audio/ac4".equals(currentFormat.sampleMimeType)) {
                        TrackInfo newFormat = TrackInfo.createAudioFormat(this.formatId, "audio/ac4", null, -1, -1, 2, frameInfo.sampleRate, -1, null, null, 0, this.language);
                        this.format = newFormat;
                        this.trackOutput.format(newFormat);
                    }
                    this.frameSize = frameInfo.frameSize;
                    this.frameDurationUs = (frameInfo.sampleCount * 1000000L) / this.format.sampleRate;
                    this.headerBytes.setPosition(0);
                    this.trackOutput.sampleData(this.headerBytes, 16);
                    this.state = 2;
                }
            }
        }
    }
}
