/*
 * Receives pairs of video aspect ratio and image rotation and applies each pair to a video player
 * view through its static transform helper.
 */
package app.lens;

import com.belrorix.camerakit.internal.ImageRotation;
import com.belrorix.camerakit.internal.Pair2;
import com.belrorix.lenses.videoplayer.DefaultVideoPlayerView;

public final class AspectRatioConsumer<T> implements ValueConsumer2 {
    public final DefaultVideoPlayerView view;

    @Override
    public void accept(Object value) {
        Pair2 pair = (Pair2) value;
        Float videoAspectRatio = (Float) pair.first;
        ImageRotation rotation = (ImageRotation) pair.second;
        DefaultVideoPlayerView defaultVideoPlayerView = this.view;
        // Both halves of the pair are checked before use, and the ratio is checked before it is
        // unboxed, so a null ratio fails in the check rather than in the unboxing.
        Preconditions6.checkExpressionValueIsNotNull(videoAspectRatio, "videoAspectRatio");
        float f = videoAspectRatio.floatValue();
        Preconditions6.checkExpressionValueIsNotNull(rotation, "rotation");
        DefaultVideoPlayerView.applyTransform(defaultVideoPlayerView, f, rotation);
    }

    public AspectRatioConsumer(DefaultVideoPlayerView playerView) {
        this.view = playerView;
    }
}
