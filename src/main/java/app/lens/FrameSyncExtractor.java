package app.lens;

import java.io.IOException;

public final class FrameSyncExtractor implements Connection {
    public final eg0 dataSource;
    public final FrameCounter searchBuffer;
    public final int syncMarker;

    public FrameSyncExtractor(eg0 source, int i) {
        this.dataSource = source;
        this.syncMarker = i;
        this.searchBuffer = new FrameCounter();
    }

    public final long findSyncPosition(SampleSource input) throws IOException, InterruptedException {
        BufferingInputReader defaultExtractorInput;
        while (true) {
            defaultExtractorInput = (BufferingInputReader) input;
            if (defaultExtractorInput.getPosition() >= defaultExtractorInput.streamLength - 6L) {
                break;
            }
            eg0 source = this.dataSource;
            int i = this.syncMarker;
            FrameCounter frameCounter = this.searchBuffer;
            long c1 = defaultExtractorInput.getPosition();
            boolean z;
            byte[] bArr = new byte[2];
            defaultExtractorInput.peekFully(bArr, 0, 2, false);
            // Two peeked bytes must equal the sync marker before the header is checked
            if (((bArr[0] & 0xff) << 8 | bArr[1] & 0xff) != i) {
                defaultExtractorInput.peekOffset = 0;
                defaultExtractorInput.advanceBuffered((int) (c1 - defaultExtractorInput.position), false);
                z = false;
            } else {
                y44 buffer = new y44(16);
                System.arraycopy(bArr, 0, buffer.a, 0, 2);
                buffer.m(lb0.a(defaultExtractorInput, buffer.a, 2, 14));
                defaultExtractorInput.peekOffset = 0;
                defaultExtractorInput.advanceBuffered((int) (c1 - defaultExtractorInput.position), false);
                z = bb1.b(buffer, source, i, frameCounter);
            }
            if (z) {
                break;
            }
            defaultExtractorInput.advanceBuffered(1, false);
        }
        long position = defaultExtractorInput.getPosition();
        long streamLength = defaultExtractorInput.streamLength;
        if (position >= streamLength - 6L) {
            defaultExtractorInput.advanceBuffered((int) (streamLength - defaultExtractorInput.getPosition()), false);
            return this.dataSource.j;
        }
        return this.searchBuffer.value;
    }

    @Override
    public final PlaybackPosition openChannel(SampleSource input, long j) throws IOException, InterruptedException {
        BufferingInputReader defaultExtractorInput = (BufferingInputReader) input;
        long j2 = defaultExtractorInput.position;
        long findSyncPosition = findSyncPosition(input);
        long position = defaultExtractorInput.getPosition();
        defaultExtractorInput.advanceBuffered(Math.max(6, this.dataSource.c), false);
        long findSyncPosition2 = findSyncPosition(input);
        long position2 = defaultExtractorInput.getPosition();
        if (findSyncPosition <= j && findSyncPosition2 > j) {
            return PlaybackPosition.atPosition(position);
        }
        if (findSyncPosition2 <= j) {
            return PlaybackPosition.ofWindow(findSyncPosition2, position2);
        }
        return PlaybackPosition.ofRange(findSyncPosition, j2);
    }

    @Override
    public final void close() {
        io5.a(this);
    }

    public FrameSyncExtractor(eg0 source, int i, uc_2 marker) {
        this(source, i);
    }
}
