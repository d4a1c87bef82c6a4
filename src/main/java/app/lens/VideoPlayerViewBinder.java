/*
 * Source that, on subscription, hands the single DefaultVideoPlayerView given at construction to
 * the emitter. The emitter must be a ce8, since it is cast to one.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;
import com.belrorix.lenses.videoplayer.DefaultVideoPlayerView;

public final class VideoPlayerViewBinder<T> implements ThrowingConsumer<DefaultVideoPlayerView> {
    public final DefaultVideoPlayerView view;

    public VideoPlayerViewBinder(DefaultVideoPlayerView defaultVideoPlayerView) {
        this.view = defaultVideoPlayerView;
    }

    @Override
    public final void subscribe(TypedStream<DefaultVideoPlayerView> typedStream) {
        Preconditions6.checkNotNullParameter(typedStream, "emitter");
        ce8<DefaultVideoPlayerView> observer = (ce8) typedStream;
        // The view is passed on only when observer.o() returns false; otherwise the subscription
        // does nothing.
        if (!observer.o()) {
            DefaultVideoPlayerView defaultVideoPlayerView = this.view;
            z18.b(observer, defaultVideoPlayerView);
            observer.a(defaultVideoPlayerView);
        }
    }
}
