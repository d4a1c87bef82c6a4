package app.lens;

import com.belrorix.camerakit.internal.CompletableEmitterImpl;
import com.belrorix.lenses.videoplayer.DefaultVideoPlayerView;
import com.belrorix.lenses.videoplayer.DefaultVideoPlayerView$ReadyCallback;

public final class PlayerReadyAction implements Runnable {
    public final DefaultVideoPlayerView$ReadyCallback callback;
    public final Callback5 emitter;

    public PlayerReadyAction(DefaultVideoPlayerView$ReadyCallback callback, Callback5 emitter) {
        this.callback = callback;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        Callback5 emitter = this.emitter;
        Preconditions6.checkExpressionNotNull(emitter, "emitter");
        if (!((CompletableEmitterImpl) emitter).isDisposed()) {
            DefaultVideoPlayerView$ReadyCallback callback = this.callback;
            PlayerConsumer listener = callback.val$b;
            PlayerHandle exoPlayer = DefaultVideoPlayerView.getExoPlayer(callback.this$0);
            Preconditions6.checkExpressionNotNull(exoPlayer, "exoPlayer");
            listener.accept(exoPlayer);
            ((CompletableEmitterImpl) this.emitter).onComplete();
        }
    }
}
