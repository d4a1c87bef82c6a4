package app.lens;

import android.util.Log;

public final class Id3Reader2 implements EventSink3 {
    public final BufferReader id3Scratch = new BufferReader(10);
    public boolean writingId3;
    public long tagStartUs;
    public int tagSize;
    public int bytesRead;
    public TrackOutput trackOutput;

    @Override
    public void onRegister(ExtractorOutput output, IdGenerator idGenerator) {
        idGenerator.generateNewId2();
        TrackOutput track = ((TrackOutputProvider) output).track(idGenerator.getCounter(), 4);
        this.trackOutput = track;
        track.format(com.belrorix.camerakit.internal.c0_2.a(idGenerator.getId(),
                "application/id3", null, -1, null));
    }

    @Override
    public void onStart() {
        this.writingId3 = false;
    }

    @Override
    public void onProgress(long timeUs, int flags) {
        if ((flags & 4) == 0) {
            return;
        }
        this.writingId3 = true;
        this.tagStartUs = timeUs;
        this.tagSize = 0;
        this.bytesRead = 0;
    }

    @Override
    public void onConfigure(BufferReader bufferReader) {
        if (this.writingId3) {
            int bytesAvailable = bufferReader.bytesLeft();
            int headerBytesRead = this.bytesRead;
            if (headerBytesRead < 10) {
                int min = Math.min(bytesAvailable, 10 - headerBytesRead);
                System.arraycopy(bufferReader.data, bufferReader.position, this.id3Scratch.data, this.bytesRead, min);
                if (this.bytesRead + min == 10) {
                    this.id3Scratch.setPosition(0);
                    if (73 != this.id3Scratch.readUnsignedByte() || 68 != this.id3Scratch.readUnsignedByte() || 51 != this.id3Scratch.readUnsignedByte()) {
                        Log.w("Id3Reader", "Discarding invalid ID3 tag");
                        this.writingId3 = false;
                        return;
                    } else {
                        this.id3Scratch.skipBytes(3);
                        this.tagSize = this.id3Scratch.readSynchSafeInt() + 10;
                    }
                }
            }
            int min2 = Math.min(bytesAvailable, this.tagSize - this.bytesRead);
            this.trackOutput.sampleData(bufferReader, min2);
            this.bytesRead += min2;
        }
    }

    @Override
    public void onStop() {
        int size;
        if (this.writingId3 && (size = this.tagSize) != 0 && this.bytesRead == size) {
            this.trackOutput.sampleMetadata(this.tagStartUs, 1, size, 0, null);
            this.writingId3 = false;
        }
    }
}
