package app.lens;

import android.graphics.SurfaceTexture;
import android.os.Build;

import com.belrorix.camerakit.ImageProcessor;

import java.io.Closeable;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceTextureInput extends ImageProcessor.Input.SurfaceInput {

	public final SurfaceTexture surfaceTexture;
	public final int width;
	public final int height;
	public final int rotationDegrees;
	public final boolean facingFront;
	public final Callable<Float> horizontalFieldOfView;
	public final Callable<Float> verticalFieldOfView;
	public final AtomicBoolean onFrameAvailableFlag;

	@Override
	public final void setOrientation(int textureName) {
		this.surfaceTexture.attachToGLContext(textureName);
	}

	@Override
	public final Closeable addListener(rf.FrameListener<ImageProcessor.Input> onFrameAvailable) {
		Preconditions6.checkNotNull(onFrameAvailable, "onFrameAvailable");
		if (this.onFrameAvailableFlag.compareAndSet(false, true)) {
			this.surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this, onFrameAvailable));
			return new SurfaceTextureReleaser(this);
		}
		throw new IllegalStateException("This input does not support multiple concurrent onFrameAvailable subscribers");
	}

	@Override
	public final boolean isMirrored() {
		return this.facingFront;
	}

	@Override
	public final int getWidth() {
		return this.width;
	}

	@Override
	public final int getHeight() {
		return this.height;
	}

	@Override
	public final int getOrientation() {
		return this.rotationDegrees;
	}

	@Override
	public final ImageProcessor.Input.Frame2 getFrame2() {
		try {
			FrameInput mutableImageInputFrame = FrameCache.INSTANCE.acquire();
			if (mutableImageInputFrame == null) {
				mutableImageInputFrame = new FrameInput();
			}
			Preconditions6.checkExpressionNotNull(mutableImageInputFrame, "MUTABLE_IMAGE_INPUT_FRAM\u2026 MutableImageInputFrame()");
			if (this.onFrameAvailableFlag.get() && (Build.VERSION.SDK_INT < 26 || !this.surfaceTexture.isReleased())) {
				try {
					this.surfaceTexture.updateTexImage();
					this.surfaceTexture.getTransformMatrix(mutableImageInputFrame.transformMatrix);
				} catch (RuntimeException e) {
					// A failed texture update keeps the previous frame data.
				}
			}
			Object call = this.horizontalFieldOfView.call();
			Preconditions6.checkExpressionNotNull(call, "horizontalFieldOfView.call()");
			mutableImageInputFrame.aspectX = ((Number) call).floatValue();
			Object call2 = this.verticalFieldOfView.call();
			Preconditions6.checkExpressionNotNull(call2, "verticalFieldOfView.call()");
			mutableImageInputFrame.aspectY = ((Number) call2).floatValue();
			mutableImageInputFrame.timestamp = this.surfaceTexture.getTimestamp();
			return mutableImageInputFrame;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public final String toString() {
		return "Input.BackedBySurfaceTexture(surfaceTexture=" + this.surfaceTexture + ",width=" + this.width + ", height=" + this.height + ", rotationDegrees=" + this.rotationDegrees + ", facingFront=" + this.facingFront + ", horizontalFieldOfView=" + this.horizontalFieldOfView + ",verticalFieldOfView=" + this.verticalFieldOfView + ")";
	}

	@Override
	public final int hashCode() {
		SurfaceTexture texture = this.surfaceTexture;
		int hashCode = (((((((texture != null ? texture.hashCode() : 0) * 31) + this.width) * 31) + this.height) * 31) + this.rotationDegrees) * 31;
		int facingFrontHash = this.facingFront ? 1 : 0;
		int withFacingFront = (hashCode + facingFrontHash) * 31;
		Callable<Float> callable = this.horizontalFieldOfView;
		int withHorizontal = (withFacingFront + (callable != null ? callable.hashCode() : 0)) * 31;
		Callable<Float> callable2 = this.verticalFieldOfView;
		return withHorizontal + (callable2 != null ? callable2.hashCode() : 0);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof SurfaceTextureInput) {
				SurfaceTextureInput backedBySurfaceTexture = (SurfaceTextureInput) obj;
				if (Preconditions6.areEqual(this.surfaceTexture, backedBySurfaceTexture.surfaceTexture) && this.width == backedBySurfaceTexture.width && this.height == backedBySurfaceTexture.height && this.rotationDegrees == backedBySurfaceTexture.rotationDegrees && this.facingFront == backedBySurfaceTexture.facingFront && Preconditions6.areEqual(this.horizontalFieldOfView, backedBySurfaceTexture.horizontalFieldOfView) && Preconditions6.areEqual(this.verticalFieldOfView, backedBySurfaceTexture.verticalFieldOfView)) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	public SurfaceTextureInput(SurfaceTexture surfaceTexture, int width, int height, int rotationDegrees, boolean facingFront, Callable<Float> horizontalFieldOfView, Callable<Float> verticalFieldOfView) {
		super(surfaceTexture);
		Preconditions6.checkNotNull(surfaceTexture, "surfaceTexture");
		Preconditions6.checkNotNull(horizontalFieldOfView, "horizontalFieldOfView");
		Preconditions6.checkNotNull(verticalFieldOfView, "verticalFieldOfView");
		this.surfaceTexture = surfaceTexture;
		this.width = width;
		this.height = height;
		this.rotationDegrees = rotationDegrees;
		this.facingFront = facingFront;
		this.horizontalFieldOfView = horizontalFieldOfView;
		this.verticalFieldOfView = verticalFieldOfView;
		this.onFrameAvailableFlag = new AtomicBoolean(false);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
