/*
 * Turns a playback command into a one-item stream of the matching state. This is the step after
 * ResultMapper23, which produces PlayVideoEvent and ShowFrame commands.
 */
package app.lens;

public final class PlaybackMapper<T, R> implements Mapper2 {
    public static final PlaybackMapper INSTANCE = new PlaybackMapper();

    @Override
    public Object map(Object obj) {
        AbstractModel it = (AbstractModel) obj;
        Preconditions6.checkNotNull(it, "it");
        PlayVideoEvent playVideo;
        ShowFrame showFrame;
        // PlayVideoEvent copies its URI, start, end, rotation and muted flag into
        // PlayingVideoState. ShowFrame passes its URI and position to ShowingFrameState. Any other
        // model maps to EmptyObservable3.INSTANCE.
        return it instanceof PlayVideoEvent ? Observable2.just(
                new PlayingVideoState(
                            (playVideo = (PlayVideoEvent) it).videoUri,
                            playVideo.startPosition,
                            playVideo.endPosition,
                            playVideo.rotation,
                            playVideo.muted)
                )
            : it instanceof ShowFrame ? Observable2.just(
                new ShowingFrameState(
                        (showFrame = (ShowFrame) it).videoUri,
                        showFrame.position)
                    ) : EmptyObservable3.INSTANCE;
    }
}
