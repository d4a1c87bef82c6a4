/*
 * Stateless mapper, shared through INSTANCE, that turns a non-null video player view into an
 * Observable2 built by fromCallable over a VideoPlayerViewBinder for that view.
 */
package app.lens;

import com.belrorix.lenses.videoplayer.DefaultVideoPlayerView;

public final class VideoPlayerViewSource<T, R> implements Mapper2 {

    public static final VideoPlayerViewSource INSTANCE = new VideoPlayerViewSource<>();

    @Override
    public Object apply(Object obj) {
        DefaultVideoPlayerView videoPlayerView = (DefaultVideoPlayerView) obj;
        Preconditions6.checkNotNull(videoPlayerView, "videoPlayerView");
        return Observable2.fromCallable(new VideoPlayerViewBinder<>(videoPlayerView));
    }
}
