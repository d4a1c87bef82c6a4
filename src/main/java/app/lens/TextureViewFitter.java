package app.lens;

import android.view.TextureView;

import com.belrorix.camerakit.internal.ImageRotation;
import com.belrorix.camerakit.internal.Pair2;
import com.belrorix.camerakit.internal.UnknownResultException;
import com.belrorix.lenses.videoplayer.DefaultVideoPlayerView;

public final class TextureViewFitter implements Runnable {
    public final DefaultVideoPlayerView videoView;
    public final ImageRotation rotation;
    public final float aspectRatio;

    public TextureViewFitter(DefaultVideoPlayerView defaultVideoPlayerView, ImageRotation imageRotation, float f) {
        this.videoView = defaultVideoPlayerView;
        this.rotation = imageRotation;
        this.aspectRatio = f;
    }

    @Override
    public final void run() {
        Pair2 pair;
        ImageRotation imageRotation = this.rotation;
        if (imageRotation == ImageRotation.NORMAL || imageRotation == ImageRotation.ROTATED_180) {
            pair = new Pair2(Float.valueOf((float) this.videoView.getWidth()), Float.valueOf((float) this.videoView.getHeight()));
        } else {
            pair = new Pair2(Float.valueOf((float) this.videoView.getHeight()), Float.valueOf((float) this.videoView.getWidth()));
        }
        float floatValue = ((Number) pair.first).floatValue();
        float floatValue2 = ((Number) pair.second).floatValue();
        if (floatValue / floatValue2 < this.aspectRatio) {
            pair = new Pair2(Float.valueOf(this.aspectRatio * floatValue2), Float.valueOf(floatValue2));
        } else {
            pair = new Pair2(Float.valueOf(floatValue), Float.valueOf(floatValue / this.aspectRatio));
        }
        float floatValue3 = ((Number) pair.first).floatValue();
        float floatValue4 = ((Number) pair.second).floatValue();
        TextureView textureView = this.videoView;
        textureView.setScaleX(floatValue3 / textureView.getWidth());
        textureView.setScaleY(floatValue4 / textureView.getHeight());
        // Rotation ordinal to degrees
        float f;
        switch (this.rotation.ordinal()) {
            case 0:
                f = 0.0f;
                break;
            case 1:
                f = 90.0f;
                break;
            case 2:
                f = 180.0f;
                break;
            case 3:
                f = 270.0f;
                break;
            default:
                throw new UnknownResultException();
        }
        textureView.setRotation(f);
    }
}
