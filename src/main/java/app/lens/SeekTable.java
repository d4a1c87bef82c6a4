package app.lens;

import com.belrorix.camerakit.internal.ParcelUtils;

public final class SeekTable implements LongConverter {
    public final long[] timesUs;
    public final long[] offsets;
    public final long dataStart;
    public final long durationUs;

    @Override // app.lens.LongConverter
    public boolean isSeekable() {
        return true;
    }

    @Override // app.lens.LongConverter
    public SeekPoints getSeekPoints(long timeUs) {
        int index = ParcelUtils.binarySearchFloor(this.timesUs, timeUs, true, true);
        long foundTimeUs = this.timesUs[index];
        PlaybackPosition2 position = new PlaybackPosition2(foundTimeUs, this.offsets[index]);
        if (foundTimeUs < timeUs && index != this.timesUs.length - 1) {
            int next = index + 1;
            PlaybackPosition2 nextPosition = new PlaybackPosition2(this.timesUs[next], this.offsets[next]);
            return new SeekPoints(position, nextPosition);
        }
        return new SeekPoints(position, position);
    }

    public SeekTable(long[] timesUs, long[] offsets, long dataStart, long durationUs) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.dataStart = dataStart;
        this.durationUs = durationUs;
    }

    @Override // app.lens.LongConverter
    public long convert(long offset) {
        return this.timesUs[ParcelUtils.binarySearchFloor(this.offsets, offset, true, true)];
    }

    @Override // app.lens.LongConverter
    public long current() {
        return this.durationUs;
    }

    @Override // app.lens.LongConverter
    public long getDataStart() {
        return this.dataStart;
    }
}
