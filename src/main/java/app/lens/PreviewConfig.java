package app.lens;

import com.belrorix.camerakit.internal.kp1;

public final class PreviewConfig extends TwoConfigBase {
  public PreviewConfig(kp1 cameraFacing, IntPair inputSize, IntPair previewSize) {
    super(cameraFacing, inputSize, previewSize, null);
    Preconditions6.checkNotNull(cameraFacing, "cameraFacing");
    Preconditions6.checkNotNull(inputSize, "inputSize");
    Preconditions6.checkNotNull(previewSize, "previewSize");
    this.cameraFacing = cameraFacing;
    this.inputSize = inputSize;
    this.previewSize = previewSize;
  }

  public final kp1 cameraFacing;
  public final IntPair inputSize;
  public final IntPair previewSize;

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PreviewConfig) {
        PreviewConfig previewConfig = (PreviewConfig) other;
        if (Preconditions6.equal(cameraFacing, previewConfig.cameraFacing)
            && Preconditions6.equal(inputSize, previewConfig.inputSize)
            && Preconditions6.equal(previewSize, previewConfig.previewSize)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return (((cameraFacing != null ? cameraFacing.hashCode() : 0) * 31
        + (inputSize != null ? inputSize.hash : 0)) * 31)
        + (previewSize != null ? previewSize.hash : 0);
  }

  @Override
  public String toString() {
    return "Preview(cameraFacing=" + cameraFacing + ", inputSize=" + inputSize + ", previewSize=" + previewSize + ")";
  }

  @Override
  public kp1 getCameraFacing() {
    return cameraFacing;
  }

  @Override
  public IntPair getInputSize() {
    return inputSize;
  }

  @Override
  public IntPair getPreviewSize() {
    return previewSize;
  }
}
