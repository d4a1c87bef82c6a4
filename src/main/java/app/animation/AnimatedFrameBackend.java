/*
 * Renders frames of an animated image into bitmaps supplied by the caller, by handing each request
 * to a compositor built over the current image source, and reports width and height from that same
 * source. The compositor calls back through the listener to reuse frames held in the shared frame
 * cache, so a frame can be built on earlier ones. setBounds replaces the source and the compositor
 * together, so the two always refer to the same image.
 */
package app.animation;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.animated.impl.AnimatedImageCompositor;

import animatedimage.AnimatedImageSource;
import animationbackend.FrameCache;
import animationbackend.FrameRenderer;
import logging.Logger;

public class AnimatedFrameBackend implements FrameRenderer {
    private static final Class<?> logTag = AnimatedFrameBackend.class;

    private final AnimatedImageCompositor.Callback compositorListener = new AnimatedImageCompositor.Callback() {
        @Override
        public void onIntermediateResult(int frameNo, Bitmap bitmap) {
            // Nothing to do
        }

        @Override
        public CloseableReference<Bitmap> getCachedBitmap(int frameNo) {
            // frameCache is read when the compositor calls back, not when this listener is built,
            // so its assignment in the constructor comes first.
            return frameCache.getCachedFrame(frameNo);
        }
    };
    private final FrameCache frameCache;
    private AnimatedImageSource animatedImage;
    private AnimatedImageCompositor compositor;

    public AnimatedFrameBackend(FrameCache frameCache, AnimatedImageSource animatedImage) {
        this.frameCache = frameCache;
        this.animatedImage = animatedImage;
        compositor = new AnimatedImageCompositor(animatedImage, compositorListener);
    }

    @Override
    public boolean renderFrame(int frameNumber, Bitmap bitmap) {
        try {
            compositor.renderFrame(frameNumber, bitmap);
            return true;
        } catch (IllegalStateException e) {
            Logger.log(logTag, e, "Rendering of frame unsuccessful. Frame number: %d", frameNumber);
            return false;
        }
    }

    @Override
    public int getHeight() {
        return animatedImage.getHeight();
    }

    @Override
    public void setBounds(Rect bounds) {
        AnimatedImageSource newAnimatedImage = animatedImage.withBounds(bounds);
        // This compares references, so the compositor is rebuilt only when withBounds returns a
        // different object; if it returns the same instance, the existing compositor is kept.
        if (newAnimatedImage != animatedImage) {
            animatedImage = newAnimatedImage;
            compositor = new AnimatedImageCompositor(newAnimatedImage, compositorListener);
        }
    }

    @Override
    public int getWidth() {
        return animatedImage.getWidth();
    }
}
