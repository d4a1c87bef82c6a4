package app.lens;

import java.io.Closeable;

public final class SurfaceTextureReleaser implements Closeable {
	public final SurfaceTextureInput frameHolder;

	public SurfaceTextureReleaser(SurfaceTextureInput frameHolder) {
		this.frameHolder = frameHolder;
	}

	@Override
	public final void close() {
		if (frameHolder.onFrameAvailableFlag.compareAndSet(true, false)) {
			frameHolder.surfaceTexture.setOnFrameAvailableListener(null);
		}
	}
}
