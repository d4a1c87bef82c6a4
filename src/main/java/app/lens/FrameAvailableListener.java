package app.lens;

import android.graphics.SurfaceTexture;

import callbacks.InputConsumer;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceTextureInput source;
    public final InputConsumer consumer;

    public FrameAvailableListener(SurfaceTextureInput surfaceTextureInput, InputConsumer inputConsumer) {
        this.source = surfaceTextureInput;
        this.consumer = inputConsumer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.consumer.accept(this.source);
    }
}
