/*
 * Immutable InputFrame that carries a Bitmap with its rotation, lens facing, timestamp, processing
 * size and output rotation. The constructor stores every field and then rejects a processing size
 * larger than the bitmap. Any instance that exists therefore has processingWidth no greater than
 * the bitmap width and processingHeight no greater than the bitmap height. The getters return the
 * stored fields, and equals, hashCode and toString all cover the same seven fields.
 */
package app.lens;

import android.graphics.Bitmap;

public final class BitmapFrame2 extends InputFrame {
  public final Bitmap bitmap;
  public final int rotationDegrees;
  public final boolean cameraFacingFront;
  public final long timestampNanos;
  public final int processingWidth;
  public final int processingHeight;
  public final int outputRotationDegrees;

  public BitmapFrame2(
      Bitmap bitmap,
      int rotationDegrees,
      boolean cameraFacingFront,
      long timestampNanos,
      int processingWidth,
      int processingHeight,
      int outputRotationDegrees) {
    super(null);
    Preconditions6.checkParameterNotNull(bitmap, "bitmap");
    this.bitmap = bitmap;
    this.rotationDegrees = rotationDegrees;
    this.cameraFacingFront = cameraFacingFront;
    this.timestampNanos = timestampNanos;
    this.processingWidth = processingWidth;
    this.processingHeight = processingHeight;
    this.outputRotationDegrees = outputRotationDegrees;
    // The checks run after all assignments because the getters read the fields. With a 640×480
    // bitmap, processingWidth 720 fails here while 640 passes, since equal sizes are allowed.
    int width = this.bitmap.getWidth();
    if (!(getProcessingWidth() <= width)) {
      throw new IllegalArgumentException(("processingWidth = " + getProcessingWidth() + " should be less or equal to Bitmap width = " + this.bitmap.getWidth() + '.').toString());
    } else {
      // Height is checked only once width has passed, so a frame that is too large in both
      // directions reports only the width.
      if (!(getProcessingHeight() <= this.bitmap.getHeight())) {
        throw new IllegalArgumentException(("processingHeight = " + getProcessingHeight() + " should be less or equal to Bitmap height = " + this.bitmap.getHeight() + '.').toString());
      }
    }
  }

  @Override
  public int getRotationDegrees() {
    return this.rotationDegrees;
  }

  @Override
  public boolean isCameraFacingFront() {
    return this.cameraFacingFront;
  }

  @Override
  public long getTimestampNanos() {
    return this.timestampNanos;
  }

  @Override
  public int getProcessingWidth() {
    return this.processingWidth;
  }

  @Override
  public int getProcessingHeight() {
    return this.processingHeight;
  }

  @Override
  public int getOutputRotationDegrees() {
    return this.outputRotationDegrees;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof BitmapFrame2) {
        BitmapFrame2 withBitmap2 = (BitmapFrame2) obj;
        if (Preconditions6.areEqual(this.bitmap, withBitmap2.bitmap) && this.rotationDegrees == withBitmap2.rotationDegrees
            && this.cameraFacingFront == withBitmap2.cameraFacingFront && this.timestampNanos == withBitmap2.timestampNanos
            && this.processingWidth == withBitmap2.processingWidth && this.processingHeight == withBitmap2.processingHeight
            && this.outputRotationDegrees == withBitmap2.outputRotationDegrees) {
            return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Bitmap bitmap = this.bitmap;
    int result = bitmap != null ? bitmap.hashCode() : 0;
    // Fields are combined in declaration order with multiplier 31, the same fields equals
    // compares, so equal frames hash alike.
    result = ((((result * 31) + this.rotationDegrees) * 31) + (this.cameraFacingFront ? 1 : 0)) * 31;
    // Folds the 64-bit timestamp into 32 bits by xoring its halves; for 2^32 + 5 the result is 4.
    long timestampNanosLong = this.timestampNanos;
    result = ((((((result + ((int) (timestampNanosLong ^ (timestampNanosLong >>> 32)))) * 31) + this.processingWidth) * 31)
        + this.processingHeight) * 31) + this.outputRotationDegrees;
    return result;
  }

  @Override
  public String toString() {
    return "WithBitmap(bitmap=" + this.bitmap + ", rotationDegrees=" + this.rotationDegrees + ", cameraFacingFront=" + this.cameraFacingFront + ", timestampNanos=" + this.timestampNanos + ", processingWidth=" + this.processingWidth + ", processingHeight=" + this.processingHeight + ", outputRotationDegrees=" + this.outputRotationDegrees + ")";
  }
}
