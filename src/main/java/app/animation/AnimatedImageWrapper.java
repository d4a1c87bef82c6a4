/*
 * Presents an animated image source as AnimationInfo by forwarding the frame count, loop count and
 * per-frame durations unchanged to the wrapped source.
 */
package app.animation;

import animatedimage.AnimatedImageSource;
import animationinfo.AnimationInfo;

/**
 * This is a wrapper of {@link AnimatedImageSource} that implements {@link AnimationInfo}.
 */
public class AnimatedImageWrapper implements AnimationInfo {
    private final AnimatedImageSource animatedImage;

    public AnimatedImageWrapper(AnimatedImageSource animatedImage) {
        this.animatedImage = animatedImage;
    }

    @Override
    public int getFrameCount() {
        return animatedImage.getFrameCount();
    }

    @Override
    public int getLoopCount() {
        return animatedImage.getLoopCount();
    }

    @Override
    public int getFrameDurationMs(int frameNo) {
        // frameNo is passed through unchecked, so range handling is left to the source.
        return animatedImage.getFrameDurationMs(frameNo);
    }
}
