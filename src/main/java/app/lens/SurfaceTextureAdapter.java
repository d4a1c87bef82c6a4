package app.lens;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public abstract class SurfaceTextureAdapter implements TextureView.SurfaceTextureListener {

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
