/*
 * Turns a pair of previous and next player states into player operations, run together as one
 * iterable completable. A changed uri is loaded first. A VolumeState next state passes its volume
 * to b and then adds operation y66.m. A PlayingState2 next state may pass its start position to b,
 * then adds a completable action, the muted setting and operation c76.m.
 */
package app.lens;

import com.belrorix.camerakit.internal.c76;
import com.belrorix.camerakit.internal.wq8;
import com.belrorix.camerakit.internal.y66;
import com.belrorix.lenses.videoplayer.DefaultVideoPlayerView;

import java.util.ArrayList;

public final class VideoPlaybackMapper<T, R> implements Function {
    public final DefaultVideoPlayerView playerView;

    public VideoPlaybackMapper(DefaultVideoPlayerView defaultvideoplayerview) {
        this.playerView = defaultvideoplayerview;
    }

    @Override
    public final Object apply(Object obj) {
        PlayerState playerstate;
        wq8 pair;
        ArrayList arraylist;
        PlayerOperation playerOperation;
        pair = (wq8) obj;
        Preconditions6.checkNotNull(pair, "<name for destructuring parameter 0>");
        // pair.l is the previous state and pair.m is the next one, and only the next state's type
        // decides which operations are added.
        playerstate = (PlayerState) pair.l;
        PlayerState playerstate1 = (PlayerState) pair.m;
        arraylist = new ArrayList();
        if (!Preconditions6.equal(playerstate.getUri(), playerstate1.getUri())) {
            arraylist.add(DefaultVideoPlayerView.c(playerView, playerstate1.getUri()));
        }
        if (playerstate1 instanceof VolumeState) {
            arraylist.add(DefaultVideoPlayerView.b(playerView, (((VolumeState) playerstate1).volume)));
            playerOperation = playerView.e(y66.m);
            arraylist.add(playerOperation);
        } else if (playerstate1 instanceof PlayingState2) {
            // The start position is re-sent only when the previous state was not playing or had a
            // different start. For example, 1000 then 1000 adds nothing, while 1000 then 2500 adds
            // the b call.
            if (!(playerstate instanceof PlayingState2) || ((PlayingState2) playerstate).startPosition != ((PlayingState2) playerstate1).startPosition) {
                arraylist.add(DefaultVideoPlayerView.b(playerView, ((PlayingState2) playerstate1).startPosition));
            }
            ActionRunnable2 runnablePlayerStop = new ActionRunnable2(this, playerstate1);
            CompletableAction runnable2 = new CompletableAction(runnablePlayerStop);
            Preconditions6.checkValid(runnable2, "Completable.fromAction {\u2026                        }");
            arraylist.add(runnable2);
            arraylist.add(DefaultVideoPlayerView.d(playerView, ((PlayingState2) playerstate1).muted));
            playerOperation = playerView.e(c76.m);
            arraylist.add(playerOperation);
        }
        // A next state of any other type yields only the uri operation, or an empty list when the
        // uri is unchanged.
        return new IterableCompletable(arraylist);
    }
}
