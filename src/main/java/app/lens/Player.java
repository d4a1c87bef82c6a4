package app.lens;

import com.belrorix.camerakit.internal.NetworkException;
import com.belrorix.camerakit.internal.TrackGroupArray;
import com.belrorix.camerakit.internal.TrackSelectionArray;

public interface Player {

    public interface PlayerListener {
        void onIsPlayingChanged(boolean isPlaying);

        void onLoadingChanged(boolean isLoading);

        void onPlaybackParametersChanged(PixelAspectRatio pixelAspectRatio);

        void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason);

        void onPlayerError(NetworkException exoPlaybackException);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPositionDiscontinuity(int reason);

        void onRepeatModeChanged(int repeatMode);

        void onSeekProcessed();

        void onTimelineChanged(Timeline timeline, int reason);

        @Deprecated
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
    }

    void addListener(PlayerListener listener);

    long getBufferedPosition();

    long getContentPosition();

    int getCurrentPeriodIndex();

    long getCurrentPosition();

    Timeline getCurrentTimeline();

    int getCurrentWindowIndex();

    long getDuration();

    int getPlaybackState();

    int getRepeatMode();

    void release();

    void seekTo(int i, long j);

    void setPlayWhenReady(boolean z);

    void setShuffleModeEnabled(boolean z);
}
