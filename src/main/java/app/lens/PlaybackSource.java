package app.lens;

import com.belrorix.camerakit.internal.SourceException;
import com.belrorix.camerakit.internal.TrackGroupList;

public interface PlaybackSource extends Loadable {
    TrackGroupList getTrackGroups();

    void prepare(PreparedCallback callback, long j);

    long getNextLoadPositionUs();

    long selectTracks(AudioLevelSink[] audioLevelSinkArr, boolean[] zArr, SampleSource[] sampleSources, boolean[] zArr2, long j);

    boolean continueLoading(long j);

    long getAdjustedSeekPositionUs(long j, TimeRange range);

    void maybeThrowPrepareError() throws SourceException;

    long getLoadedPositionUs();

    void discardBuffer(long j, boolean z);

    long getBufferedPositionUs(long j);

    boolean isPrepared();

    long readDiscontinuityUs();

    void seekToUs(long j);
}
