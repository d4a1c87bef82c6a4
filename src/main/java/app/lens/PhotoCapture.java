package app.lens;

import com.belrorix.camerakit.internal.CameraFacing2;

public final class PhotoCapture extends TwoConfigBase {
  public final CameraFacing2 cameraFacing;
  public final IntPair inputSize;
  public final IntPair previewSize;

  @Override
  public IntPair getPrimaryConfig() {
    return this.inputSize;
  }

  @Override
  public IntPair getSecondaryConfig() {
    return this.previewSize;
  }


  public PhotoCapture(CameraFacing2 cameraFacing, IntPair inputSize, IntPair previewSize) {
    super(cameraFacing, inputSize, previewSize, null);
    this.cameraFacing = cameraFacing;
    this.inputSize = inputSize;
    this.previewSize = previewSize;
  }


  @Override
  public CameraFacing2 getCameraFacing() {
    return this.cameraFacing;
  }


  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof PhotoCapture) {
        PhotoCapture photoCapture = (PhotoCapture) obj;
        if (Intrinsics.areEqual(this.cameraFacing, photoCapture.cameraFacing) && Intrinsics.areEqual(
                this.inputSize, photoCapture.inputSize) && Intrinsics.areEqual(this.previewSize,
            photoCapture.previewSize)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }


  @Override
  public int hashCode() {
    CameraFacing2 cameraFacing2 = this.cameraFacing;
    int result = (cameraFacing2 != null ? cameraFacing2.hashCode() : 0) * 31;
    IntPair intPair = this.inputSize;
    int result2 = (result + (intPair != null ? intPair.hash : 0)) * 31;
    IntPair intPair2 = this.previewSize;
    return result2 + (intPair2 != null ? intPair2.hash : 0);
  }


  @Override
  public String toString() {
    return "PhotoCapture(cameraFacing=" + this.cameraFacing + ", inputSize=" + this.inputSize
        + ", previewSize=" + this.previewSize + ")";
  }
}
