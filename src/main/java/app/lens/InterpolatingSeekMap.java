package app.lens;

import android.util.Pair;

import com.belrorix.camerakit.internal.ParcelUtils;

public final class InterpolatingSeekMap implements LongConverter {
    public final long durationUs;
    public final long[] positionsBytes;
    public final long[] timesUs;

    public InterpolatingSeekMap(long[] timesUs, long[] positionsBytes) {
        this.timesUs = timesUs;
        this.positionsBytes = positionsBytes;
        this.durationUs = TimeConverter.toMicros(positionsBytes[positionsBytes.length - 1]);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long current() {
        return -1;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public long convert(long j) {
        return TimeConverter.toMicros((Long) interpolate(j, this.timesUs, this.positionsBytes).second);
    }

    @Override
    public SeekPoints seekPoints(long timeUs) {
        long durationUs = this.durationUs;
        int sdkInt = ParcelUtils.SDK_INT;
        Pair<Long, Long> pair = interpolate(TimeConverter.toMillis(Math.max(0L, Math.min(timeUs, durationUs))), this.positionsBytes, this.timesUs);
        long positionTimeUs = TimeConverter.toMicros((Long) pair.first);
        long position = (Long) pair.second;
        PlaybackPosition2 playbackPosition = new PlaybackPosition2(positionTimeUs, position);
        return new SeekPoints(playbackPosition, playbackPosition);
    }

    public static Pair<Long, Long> interpolate(long j, long[] jArr, long[] jArr2) {
        int binarySearchFloor = ParcelUtils.binarySearchFloor(jArr, j, true, true);
        long j2 = jArr[binarySearchFloor];
        long j3 = jArr2[binarySearchFloor];
        int i = binarySearchFloor + 1;
        if (i == jArr.length) {
            return Pair.create(j2, j3);
        }
        long j4 = jArr[i];
        return Pair.create(j, ((long) (((double) (j4 == j2 ? 0.0d : ((double) j - j2) / ((double) (j4 - j2)))) * ((double) (jArr2[i] - j3)))) + j3);
    }
}
