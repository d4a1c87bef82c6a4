package app.lens;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PlaybackMessageHandler extends Handler {
    public final PlaybackController player;

    public PlaybackMessageHandler(PlaybackController playbackController, Looper looper) {
        super(looper);
        this.player = playbackController;
    }

    @Override
    public void handleMessage(Message msg) {
        PlaybackController player = this.player;
        player.getClass();
        int what = msg.what;
        if (what != 0) {
            if (what != 1) {
                throw new IllegalStateException();
            }
            player.updateSettings((PlaybackSettings) msg.obj, msg.arg1 != 0);
        } else {
            PlaybackState state = (PlaybackState) msg.obj;
            int acks = msg.arg1;
            int reason = msg.arg2;
            boolean discontinuity = reason != -1;
            // The new state is applied only once every pending operation has been acknowledged.
            if ((player.pendingOperationAcks -= acks) == 0) {
                // -9223372036854775807L marks an unset start position.
                if (state.startPosition == -9223372036854775807L) {
                    state = state.withPosition(state.periodId, 0L, state.contentPosition, state.bufferedDuration);
                }
                if (!player.playbackState.timeline.isEmpty() && state.timeline.isEmpty()) {
                    player.maskingPeriodIndex = 0;
                    player.maskingWindowIndex = 0;
                    player.maskingPositionMs = 0L;
                }
                int changeReason = player.pendingPrepare ? 0 : 2;
                boolean seekProcessed = player.pendingSeek;
                player.pendingPrepare = false;
                player.pendingSeek = false;
                player.updatePlaybackState(state, discontinuity, reason, changeReason, seekProcessed);
            }
        }
    }
}
