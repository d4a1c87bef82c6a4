package app.lens;

import com.belrorix.camerakit.internal.TextureTarget;

public final class InputParams {
    public final int width;
    public final int height;
    public final TextureTarget textureType;

    public InputParams(int i, int i2, TextureTarget dataA) {
        Intrinsics.checkNotNullParameter(dataA, "textureType");
        this.width = i;
        this.height = i2;
        this.textureType = dataA;
    }

    @Override
    public boolean equals(Object inputParams) {
        if (this != inputParams) {
            if (inputParams instanceof InputParams) {
                InputParams inputParams2 = (InputParams) inputParams;
                return this.width == inputParams2.width && this.height == inputParams2.height && Intrinsics.areEqual(this.textureType, inputParams2.textureType);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = ((this.width * 31) + this.height) * 31;
        TextureTarget traceLevel = this.textureType;
        return i + (traceLevel != null ? traceLevel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InputParams(width=" + this.width + ", height=" + this.height + ", textureType=" + this.textureType + ")";
    }
}
