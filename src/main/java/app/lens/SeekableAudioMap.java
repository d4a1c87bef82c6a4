package app.lens;

import com.belrorix.camerakit.internal.ParcelUtils;

public final class SeekableAudioMap implements TimeZoneInfo {
    public final SeekContext source;

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.source.durationTicks * 1000000L / this.source.extractor.timescale;
    }

    @Override
    public Pair2 getSeekPoints(long timeUs) {
        SeekContext source = this.source;
        long seekOffset = source.extractor.timescale * timeUs / 1000000L;
        long startOffset = source.startOffset;
        long endOffset = source.endOffset;
        long seekPos = seekOffset * (endOffset - startOffset) / source.durationTicks + startOffset - 30000L;
        int sdkInt = ParcelUtils.sdkInt;
        long position = Math.max(startOffset, Math.min(seekPos, endOffset - 1L));
        PlaybackPosition2 point;
        return new Pair2(
                point = new PlaybackPosition2(timeUs, position),
                point);
    }

    public SeekableAudioMap(final SeekContext source) {
        this.source = source;
    }
}
