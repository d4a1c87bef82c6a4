package app.lens;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class SurfaceTextureUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] EMPTY_INTS = {};
    public final int[] textureIds;
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;
    public final Handler handler;
    public SurfaceTexture surfaceTexture;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.handler.post(this);
    }

    @Override
    public void run() {
        SurfaceTexture texture = this.surfaceTexture;


        if (texture != null) {
            try {
                texture.updateTexImage();
            } catch (RuntimeException e) {
                // Update failures are ignored.
            }
        }

    }

    public SurfaceTextureUpdater(Handler handler, EmptyListener2 compositor) {
        super();
        this.handler = handler;
        this.textureIds = new int[1];
    }

}
