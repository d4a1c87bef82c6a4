package app.lens;

public final class PlaybackState {
    public static final MediaPeriodId EMPTY_STATE = new MediaPeriodId(new Object(), -1L);
    public final boolean isLoading;
    public final com.belrorix.camerakit.internal.hd_2 trackGroups;
    public final DiffSnapshot trackSelectorResult;
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long durationUs;
    public final int repeatMode;
    public final com.belrorix.camerakit.internal.q_2 playbackParameters;
    public final MediaPeriodId loadingPeriodId;
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;

    public MediaPeriodId getPeriodIdForPosition(boolean shuffleModeEnabled, MutableState mutableState, TrackSelectionState trackSelectionState) {
        long sequenceNumber;
        if (this.timeline.isEmpty()) {
            return EMPTY_STATE;
        }
        int firstWindowIndex = this.timeline.getFirstWindowIndex(shuffleModeEnabled);
        int periodIndex = this.timeline.getWindow(firstWindowIndex, mutableState, 0L).count;
        int indexOfPeriod = this.timeline.getIndexOfPeriod(this.periodId.periodUid);
        long currentSequenceNumber = this.periodId.windowSequenceNumber;
        if (indexOfPeriod != -1 && firstWindowIndex == this.timeline.getPeriod(indexOfPeriod, trackSelectionState, false).groupIndex) {
            sequenceNumber = currentSequenceNumber;
        } else {
            sequenceNumber = -1;
        }
        return new MediaPeriodId(this.timeline.getUidOfPeriod(periodIndex), -1, -1, sequenceNumber, -1);
    }

    public PlaybackState(Timeline timeline, MediaPeriodId mediaPeriodId, long requestedPositionUs, long durationUs, int repeatMode, com.belrorix.camerakit.internal.q_2 playbackParameters, boolean isLoading, com.belrorix.camerakit.internal.hd_2 trackGroupArray, DiffSnapshot trackSelectorResult, MediaPeriodId loadingPeriodId, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = mediaPeriodId;
        this.requestedPositionUs = requestedPositionUs;
        this.durationUs = durationUs;
        this.repeatMode = repeatMode;
        this.playbackParameters = playbackParameters;
        this.isLoading = isLoading;
        this.trackGroups = trackGroupArray;
        this.trackSelectorResult = trackSelectorResult;
        this.loadingPeriodId = loadingPeriodId;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
    }

    public static PlaybackState createInitial(long positionUs, DiffSnapshot trackSelectorResult) {
        MediaPeriodId mediaPeriodId = EMPTY_STATE;
        return new PlaybackState(Timeline.EMPTY, mediaPeriodId, positionUs, -9223372036854775807L, 1, null, false, com.belrorix.camerakit.internal.hd_2.l, trackSelectorResult, mediaPeriodId, positionUs, 0, positionUs);
    }

    public PlaybackState withTrackGroups(com.belrorix.camerakit.internal.hd_2 trackGroupArray, DiffSnapshot trackSelectorResult) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.repeatMode, this.playbackParameters, this.isLoading, trackGroupArray, trackSelectorResult, this.loadingPeriodId, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs);
    }

    public PlaybackState withPlaybackParameters(com.belrorix.camerakit.internal.q_2 playbackParameters) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.repeatMode, playbackParameters, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriodId, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs);
    }

    public PlaybackState copyWithNewPosition(MediaPeriodId mediaPeriodId, long positionUs, long contentPositionUs, long totalBufferedDurationUs) {
        long newDurationUs;
        if (mediaPeriodId.isAd()) {
            newDurationUs = contentPositionUs;
        } else {
            newDurationUs = -9223372036854775807L;
        }
        return new PlaybackState(this.timeline, mediaPeriodId, positionUs, newDurationUs, this.repeatMode, this.playbackParameters, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriodId, this.bufferedPositionUs, totalBufferedDurationUs, positionUs);
    }
}
