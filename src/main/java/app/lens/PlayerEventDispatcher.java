/*
 * Compares a previous and a current PlaybackState once, at construction, and stores which parts
 * differ as flags. run() then notifies a copy of the listener list for each flagged change, in a
 * fixed order. Some flags come straight from constructor arguments; others come from reference
 * comparison of state fields. A new object with equal contents therefore still counts as changed.
 */
package app.lens;

import com.belrorix.camerakit.internal.NetworkException;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerEventDispatcher implements Runnable {
    public final PlaybackState playerState;
    /**
     * Copied in the constructor, so listeners added or removed later do not affect this dispatch.
     */
    public final CopyOnWriteArrayList<ListenerHolder> listeners;
    public final ConfigurableBase playerRef;
    public final boolean playWhenReady;
    public final int positionIndex;
    public final int timelineChangeReason;
    public final boolean loadingFlag;
    public final boolean playbackSuppressed;
    public final boolean seekFlag;
    public final boolean tracksChanged;
    public final boolean playerErrorChanged;
    public final boolean timelineChanged;
    public final boolean playingChanged;
    public final boolean trackSelectionChanged;

    @Override
    public void run() {
        // Timeline listeners fire when the timeline reference changed, and also whenever the
        // reason is 0, even with no change.
        if (this.timelineChanged || this.timelineChangeReason == 0) {
            ListenerDispatch.invokeAll(this.listeners, this::notifyTimelineChanged);
        }

        // The playWhenReady argument gates the position discontinuity callback, which receives
        // positionIndex.
        if (this.playWhenReady) {
            ListenerDispatch.invokeAll(this.listeners, this::notifyPositionDiscontinuity);
        }

        if (this.playerErrorChanged) {
            ListenerDispatch.invokeAll(this.listeners, this::notifyPlayerError);
        }

        // Listeners receive the current track groups and the selections from the current selector
        // result.
        if (this.trackSelectionChanged) {
            ConfigurableBase player = this.playerRef;
            Object info = this.playerState.trackSelectorResult.info;

            ((BaseLensAction) player).getClass();
            MappedTrackData trackData = (MappedTrackData) info;
            ListenerDispatch.invokeAll(this.listeners, this::notifyTracksChanged);
        }

        if (this.playingChanged) {
            // playingChanged is set when isLoading differs, and it triggers onLoadingChanged with
            // the new value.
            ListenerDispatch.invokeAll(this.listeners, this::notifyLoadingChanged);
        }

        // tracksChanged is set when repeatMode differs. It triggers onPlayerStateChanged with
        // playbackSuppressed and repeatMode.
        if (this.tracksChanged) {
            ListenerDispatch.invokeAll(this.listeners, this::notifyPlayerStateChanged);
        }

        // seekFlag triggers onIsPlayingChanged, and loadingFlag triggers onSeekProcessed; both
        // flags come unchanged from the constructor arguments.
        if (this.seekFlag) {
            ListenerDispatch.invokeAll(this.listeners, this::notifyIsPlayingChanged);
        }

        if (this.loadingFlag) {
            ListenerDispatch.invokeAll(this.listeners, PlaybackPlayer.PlayerListener::onSeekProcessed);
        }
    }


    public PlayerEventDispatcher(PlaybackState playbackState,
                                 PlaybackState previousState,
                                 CopyOnWriteArrayList<ListenerHolder> listenerList,
                                 ConfigurableBase player,
                                 boolean playWhenReady,
                                 int positionIndex,
                                 int timelineChangeReason,
                                 boolean loadingFlag,
                                 boolean playbackSuppressed,
                                 boolean seekFlag) {
        this.playerState = playbackState;
        // The copy fixes the listener set at construction time.
        this.listeners = new CopyOnWriteArrayList<>(listenerList);
        this.playerRef = player;
        this.playWhenReady = playWhenReady;
        this.positionIndex = positionIndex;
        this.timelineChangeReason = timelineChangeReason;
        this.loadingFlag = loadingFlag;
        this.playbackSuppressed = playbackSuppressed;
        this.seekFlag = seekFlag;
        this.tracksChanged = previousState.repeatMode != playbackState.repeatMode;
        NetworkException previousError = previousState.playbackParameters;
        boolean changed;
        // playerErrorChanged is true only when the error reference differs and the new one is
        // non-null. From error E to null gives false, so clearing an error sends nothing; from
        // null to E gives true.
        if (previousError != playbackState.playbackParameters) {
            changed = true;
        } else {
            changed = false;
        }
        if (changed && playbackState.playbackParameters != null) {
            changed = true;
        } else {
            changed = false;
        }
        this.playerErrorChanged = changed;

        // These are reference comparisons, not equals checks.
        changed = previousState.timeline != playbackState.timeline;

        this.timelineChanged = changed;
        changed = previousState.isLoading != playbackState.isLoading;

        this.playingChanged = changed;
        changed = previousState.trackSelectorResult != playbackState.trackSelectorResult;

        this.trackSelectionChanged = changed;
    }

    private void notifyTimelineChanged(PlaybackPlayer.PlayerListener listener) {
        listener.onTimelineChanged(this.playerState.timeline, this.timelineChangeReason);
    }

    private void notifyPositionDiscontinuity(PlaybackPlayer.PlayerListener listener) {
        listener.onPositionDiscontinuity(this.positionIndex);
    }

    private void notifyPlayerError(PlaybackPlayer.PlayerListener listener) {
        listener.onPlayerError(this.playerState.playbackParameters);
    }

    private void notifyTracksChanged(PlaybackPlayer.PlayerListener listener) {
        PlaybackState state = this.playerState;
        listener.onTracksChanged(state.trackGroups, state.trackSelectorResult.selections);
    }

    private void notifyLoadingChanged(PlaybackPlayer.PlayerListener listener) {
        listener.onLoadingChanged(this.playerState.isLoading);
    }

    private void notifyPlayerStateChanged(PlaybackPlayer.PlayerListener listener) {
        listener.onPlayerStateChanged(this.playbackSuppressed, this.playerState.repeatMode);
    }

    private void notifyIsPlayingChanged(PlaybackPlayer.PlayerListener listener) {
        boolean playing;
        // Reports playing only when repeatMode equals 3; any other value reports false.
        if (this.playerState.repeatMode == 3) {
            playing = true;
        } else {
            playing = false;
        }
        listener.onIsPlayingChanged(playing);
    }

}
