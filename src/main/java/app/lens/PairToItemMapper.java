package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class PairToItemMapper<T, R> implements xn5 {
    public final ShowVideo showVideo;

    public PairToItemMapper(ShowVideo showVideo) {
        this.showVideo = showVideo;
    }

    @Override
    public final Object a(Object obj) {
        Pair2 pair = (Pair2) obj;
        Preconditions6.i(pair, "<name for destructuring parameter 0>");
        VideoEdits videoEdits = (VideoEdits) pair.first;
        if (Preconditions6.f((VideoEditState) pair.second, EmptyState16.INSTANCE)) {
            return new EditsApplied(this.showVideo.videoUri, videoEdits);
        }
        return new EditsUpdated(this.showVideo.videoUri, videoEdits);
    }
}
