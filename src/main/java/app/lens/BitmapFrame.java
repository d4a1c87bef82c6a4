package app.lens;

import android.graphics.Bitmap;
import rf.Callback;

public final class BitmapFrame extends IdentityImageInput {
  public final Bitmap bitmap;
  public final Callback<Bitmap> callback;
  public final float horizontalFieldOfView;
  public final float verticalFieldOfView;
  public final long timestamp;

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof BitmapFrame) {
        BitmapFrame bitmapFrame = (BitmapFrame) o;
        if (Preconditions6.areEqual(bitmap, bitmapFrame.bitmap) && Preconditions6
            .areEqual(callback, bitmapFrame.callback) && Float.compare(horizontalFieldOfView,
            bitmapFrame.horizontalFieldOfView) == 0 && Float
            .compare(verticalFieldOfView, bitmapFrame.verticalFieldOfView) == 0 && timestamp
            == bitmapFrame.timestamp) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Bitmap bitmap = this.bitmap;
    int result = (bitmap != null ? bitmap.hashCode() : 0) * 31;
    Callback<Bitmap> callback = this.callback;
    return (((((result + (callback != null ? callback.hashCode() : 0)) * 31
        + Float.floatToIntBits(horizontalFieldOfView))
        * 31) + Float.floatToIntBits(verticalFieldOfView))
        * 31) + Long.hashCode(timestamp);
  }

  @Override
  public String toString() {
    return "BitmapFrameWithCallback(bitmap=" + bitmap + ", callback=" + callback
        + ", horizontalFieldOfView=" + horizontalFieldOfView + ", verticalFieldOfView="
        + verticalFieldOfView + ", timestamp=" + timestamp + ")";
  }

  public BitmapFrame(
      Bitmap bitmap,
      Callback<Bitmap> callback,
      float horizontalFieldOfView,
      float verticalFieldOfView,
      long timestamp
  ) {
    super(callback);
    Preconditions6.checkParameterNotNull(bitmap, "bitmap");
    Preconditions6.checkParameterNotNull(callback, "callback");
    this.bitmap = bitmap;
    this.callback = callback;
    this.horizontalFieldOfView = horizontalFieldOfView;
    this.verticalFieldOfView = verticalFieldOfView;
    this.timestamp = timestamp;
  }

  @Override
  public float getZoom() {
    return verticalFieldOfView;
  }

  @Override
  public float getExposure() {
    return horizontalFieldOfView;
  }

  @Override
  public Callback<Bitmap> getCallback() {
    return callback;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }
}
