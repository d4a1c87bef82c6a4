package app.lens;

public final class PairMapper5<T, R> implements Function {
    public static final PairMapper5 instance = new PairMapper5<>();

    @Override
    public Object apply(Object input) {
        ShowVideo showVideo = (ShowVideo) input;
        Preconditions6.checkParameterIsNotNull(showVideo, "");
        return new VideoShownState(showVideo.videoUri, showVideo.edits);
    }
}
