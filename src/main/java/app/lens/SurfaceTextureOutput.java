package app.lens;

import android.graphics.SurfaceTexture;

import com.belrorix.camerakit.ImageProcessor;

public final class SurfaceTextureOutput extends ImageProcessor.Output.TextureOutput {
    public final int rotation;
    public final SurfaceTexture surfaceTexture;
    public final Purpose purpose2;
    public final ValueProvider<Long> frameTimeStampProvider;

    public SurfaceTextureOutput(SurfaceTexture surfaceTexture, Purpose purpose, int rotation, ValueProvider<Long> frameTimeStampProvider) {
        super(surfaceTexture, purpose);
        Preconditions6.checkParameterNotNull(surfaceTexture, "surfaceTexture");
        Preconditions6.checkParameterNotNull(purpose, "purpose");
        Preconditions6.checkParameterNotNull(frameTimeStampProvider, "frameTimeStampProvider");
        this.surfaceTexture = surfaceTexture;
        this.purpose2 = purpose;
        this.rotation = rotation;
        this.frameTimeStampProvider = frameTimeStampProvider;
    }

    @Override
    public Purpose getPurpose() {
        return purpose2;
    }

    @Override
    public int getFlags() {
        return rotation;
    }

    @Override
    public SurfaceTexture getTexture() {
        return surfaceTexture;
    }

    @Override
    public OutputFrame getFrame() {
        TimestampTracker frame = FramePools.MUTABLE_IMAGE_OUTPUT_FRAME_POOL.acquire();
        if (frame == null) {
            frame = new TimestampTracker();
        }
        Preconditions6.checkExpressionNotNull(frame, "MUTABLE_IMAGE_OUTPUT_FRA\u2026MutableImageOutputFrame()");
        frame.timestamp = frameTimeStampProvider.get().longValue();
        return frame;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SurfaceTextureOutput) {
                SurfaceTextureOutput e = (SurfaceTextureOutput) obj;
                if (Preconditions6.areEqual(this.surfaceTexture, e.surfaceTexture) && Preconditions6.areEqual(this.purpose2, e.purpose2) && this.rotation == e.rotation && Preconditions6.areEqual(this.frameTimeStampProvider, e.frameTimeStampProvider)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        int i = 0;
        int hashCode = (surfaceTexture != null ? surfaceTexture.hashCode() : 0) * 31;
        Purpose purpose = this.purpose2;
        int hashCode2 = (((hashCode + (purpose != null ? purpose.hashCode() : 0)) * 31) + this.rotation) * 31;
        ValueProvider<Long> provider = this.frameTimeStampProvider;
        if (provider != null) {
            i = provider.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Output.BackedBySurfaceTexture(surfaceTexture=");
        sb.append(surfaceTexture);
        sb.append(", purpose=");
        sb.append(purpose2);
        sb.append(")");
        return sb.toString();
    }
}
