/*
 * Player listener that acts on a single event: when the player's state reaches ready, it notifies
 * the wrapped subject. Every other callback is passed to PlayerListenerDefaults with this listener
 * as the receiver, so those events keep the helper's default handling. To react to another event,
 * replace its delegation with code here.
 */
package app.lens;

import com.belrorix.camerakit.internal.NetworkException;
import com.belrorix.camerakit.internal.TrackGroups;
import com.belrorix.camerakit.internal.TrackSelections;

public final class PlayerEventListener implements Player.PlayerListener {
    /**
     * Notified on every ready transition; if the player reports ready more than once, notifyReady
     * runs each time.
     */
    public final MulticastSubject2 callback;

    public PlayerEventListener(MulticastSubject2 e) {
        this.callback = e;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        PlayerListenerDefaults.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        PlayerListenerDefaults.onLoadingChanged(this, isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(PixelAspectRatio playbackParameters) {
        PlayerListenerDefaults.onPlaybackParametersChanged(this, playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
        PlayerListenerDefaults.onPlaybackSuppressionReasonChanged(this, i);
    }

    @Override
    public void onPlayerError(NetworkException networkException) {
        PlayerListenerDefaults.onPlayerError(this, networkException);
    }

    /**
     * playWhenReady is not consulted, so readiness is reported even while playback is paused.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int i) {
        // State 3 means the player is ready.
        if (i == 3) {
            this.callback.notifyReady();
        }
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        PlayerListenerDefaults.onPositionDiscontinuity(this, i);
    }

    @Override
    public void onRepeatModeChanged(int i) {
        PlayerListenerDefaults.onRepeatModeChanged(this, i);
    }

    @Override
    public void onSeekProcessed() {
        PlayerListenerDefaults.onSeekProcessed(this);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {
        PlayerListenerDefaults.onTimelineChanged(this, timeline, i);
    }

    @Override
    public void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections) {
        PlayerListenerDefaults.onTracksChanged(this, trackGroups, trackSelections);
    }

    /**
     * A second onTimelineChanged overload with an extra object argument; like the first, it only
     * delegates.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object obj, int i) {
        PlayerListenerDefaults.onTimelineChanged(this, timeline, obj, i);
    }
}
