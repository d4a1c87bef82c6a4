package app.lens;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.belrorix.lenses.videoplayer.DefaultVideoPlayerView;

public final class SurfaceDetacher implements Task {
    public final DefaultVideoPlayerView videoView;

    public SurfaceDetacher(DefaultVideoPlayerView defaultVideoPlayerView) {
        this.videoView = defaultVideoPlayerView;
    }

    @Override
    public final void run() {
        this.videoView.setSurfaceTextureListener(null);
        ViewParent parent = this.videoView.getParent();
        ViewGroup viewGroup = (ViewGroup) (parent instanceof ViewGroup ? parent : null);
        if (viewGroup != null) {
            viewGroup.removeView(this.videoView);
        }
    }
}
