package app.lens;

import com.belrorix.camerakit.internal.Checks;

public final class PixelAspectRatio {
    public static final PixelAspectRatio DEFAULT = new PixelAspectRatio(1.0f, 1.0f, false);
    public final boolean mirrored;
    public final int scaleMillis;
    public final float scaleX;
    public final float scaleY;

    public PixelAspectRatio(float f, float f2, boolean z) {
        Checks.checkArgument(f > 0.0f);
        Checks.checkArgument(f2 > 0.0f);
        this.scaleX = f;
        this.scaleY = f2;
        this.mirrored = z;
        this.scaleMillis = Math.round(f * 1000.0f);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PixelAspectRatio.class != obj.getClass()) {
            return false;
        }
        PixelAspectRatio pixelAspectRatio = (PixelAspectRatio) obj;
        if (this.scaleX == pixelAspectRatio.scaleX && this.scaleY == pixelAspectRatio.scaleY && this.mirrored == pixelAspectRatio.mirrored) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((((Float.floatToRawIntBits(this.scaleX) + 527) * 31) + Float.floatToRawIntBits(this.scaleY)) * 31) + (this.mirrored ? 1 : 0);
    }
}
