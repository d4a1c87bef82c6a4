package app.lens;

import com.belrorix.camerakit.internal.ParcelUtils;

public final class MediaSeekMap implements TimeZoneInfo {

    public final StreamMetadata extractor;
    public final long durationOffset;

    public MediaSeekMap(final StreamMetadata extractor, final long durationOffset) {
        this.extractor = extractor;
        this.durationOffset = durationOffset;
    }

    public final PlaybackPosition2 seekPoint(final long sampleNumber, final long position) {
        final long timeUs = sampleNumber * 1000000 / extractor.sampleRate;
        final long absolutePosition = durationOffset + position;
        return new PlaybackPosition2(timeUs, absolutePosition);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPointPair getSeekPoints(final long timeUs) {
        extractor.seekTable.getClass();
        final LongArrayPair seekPoints = extractor.seekTable;
        final long[] sampleNumbers = seekPoints.first;
        final long[] offsets = seekPoints.second;

        final int targetIndex = ParcelUtils.binarySearchFloor(sampleNumbers, extractor.getSampleNumber(timeUs), true, false);
        final long leftSampleNumber;
        final long leftOffset;
        if (targetIndex == -1) {
            leftSampleNumber = 0;
            leftOffset = 0;
        } else {
            leftSampleNumber = sampleNumbers[targetIndex];
            leftOffset = offsets[targetIndex];
        }
        final PlaybackPosition2 leftSeekPoint = seekPoint(leftSampleNumber, leftOffset);
        if (leftSeekPoint.timeUs == timeUs || targetIndex == sampleNumbers.length - 1) {
            return new SeekPointPair(leftSeekPoint, leftSeekPoint);
        }

        final long rightSampleNumber = sampleNumbers[targetIndex + 1];
        final long rightOffset = offsets[targetIndex + 1];
        final PlaybackPosition2 rightSeekPoint = seekPoint(rightSampleNumber, rightOffset);
        return new SeekPointPair(leftSeekPoint, rightSeekPoint);
    }

    @Override
    public long getDurationUs() {
        return extractor.getDurationUs();
    }
}
