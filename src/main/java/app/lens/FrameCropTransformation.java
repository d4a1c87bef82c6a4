/*
 * Crops a bitmap to a rectangle given as fractions of its width and height, drawing that region
 * into a new bitmap from the supplied BitmapProvider. The constructor normalizes the fractions
 * once; transform turns them into pixels, validates them, and returns either the untouched input
 * or the new bitmap, and getId is built from the same fractions.
 */
package app.lens;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public final class FrameCropTransformation implements Transformer3 {

  public final float right;
  public final float bottom;
  public final float left;
  public final float top;


  /**
   * Right and bottom are clamped first because left and top are tested against them: (0.5, -0.2,
   * 0.4, 2) becomes left 0, top 0, right 0.4, bottom 1, since left 0.5 is not below right 0.4.
   */
  public FrameCropTransformation(float left, float top, float right, float bottom) {
    this.right = right <= 0 ? 1 : Math.min(1, right);
    this.bottom = bottom <= 0 ? 1 : Math.min(1, bottom);
    this.left = left >= this.right ? 0 : Math.max(0, left);
    this.top = top >= this.bottom ? 0 : Math.max(0, top);
  }

  @Override
  public SharedResource<BitmapHolder> transform(SubscriptionHandle bitmapFactory,
      SharedResource<BitmapHolder> inputRefDoNotDispose, int outWidth, int outHeight) {
    Preconditions6.checkNotNullParameter(bitmapFactory, "bitmapFactory");
    Preconditions6.checkNotNullParameter(inputRefDoNotDispose, "inputRefDoNotDispose");
    // A full-frame crop returns the very reference it was given, with no allocation.
    if (this.left == 0.0f && this.top == 0.0f && this.right == 1.0f && this.bottom == 1.0f) {
      return inputRefDoNotDispose;
    }
    Preconditions6.checkNotNullParameter(inputRefDoNotDispose, "$this$getUnderlyingBitmap");
    Disposable resource = inputRefDoNotDispose.getResource();
    Preconditions6.checkNotNullExpressionValue(resource, "this.get()");
    Bitmap inputBitmap = ((BitmapHolder) resource).getUnderlyingBitmap();
    Preconditions6.checkNotNullExpressionValue(inputBitmap, "this.get().underlyingBitmap");
    // Casts truncate: width 101 with left 0.5 and right 1.0 gives x 50 and right edge 101, so the
    // crop is 51 wide.
    int cropLeftX = (int) (((float) inputBitmap.getWidth()) * this.left);
    int cropTopY = (int) (((float) inputBitmap.getHeight()) * this.top);
    int cropRightX = (int) (((float) inputBitmap.getWidth()) * this.right);
    int cropBottomY = (int) (((float) inputBitmap.getHeight()) * this.bottom);
    int cropWidth = cropRightX - cropLeftX;
    int cropHeight = cropBottomY - cropTopY;
    BitmapProvider provider = (BitmapProvider) bitmapFactory;
    Preconditions3.checkNotNull(inputBitmap, "Source bitmap cannot be null");
    Preconditions3.checkArgument(cropLeftX >= 0, "x must be >= 0, was: " + cropLeftX);
    Preconditions3.checkArgument(cropTopY >= 0, "y must be >= 0, was: " + cropTopY);
    // Width or height can truncate to 0 when both edges fall in one pixel, for example width 10
    // with left 0.31 and right 0.39.
    BitmapProvider.checkDimensions(cropWidth, cropHeight);
    Preconditions3.checkArgument(cropLeftX + cropWidth <= inputBitmap.getWidth(),
        "x + width must be <= bitmap.width()");
    Preconditions3.checkArgument(cropTopY + cropHeight <= inputBitmap.getHeight(),
        "y + height must be <= bitmap.height()");
    Canvas canvas = new Canvas();
    Rect srcRect = new Rect(cropLeftX, cropTopY, cropLeftX + cropWidth, cropTopY + cropHeight);
    RectF dstRect = new RectF((float) 0, (float) 0, (float) cropWidth, (float) cropHeight);
    // ALPHA_8 and RGB_565 keep their config; any other config, or a null one, produces ARGB_8888.
    Bitmap.Config targetConfig = Bitmap.Config.ARGB_8888;
    Bitmap.Config config = inputBitmap.getConfig();
    if (config != null) {
      switch (config) {
        case ALPHA_8:
          targetConfig = Bitmap.Config.ALPHA_8;
          break;
        case RGB_565:
          targetConfig = Bitmap.Config.RGB_565;
          break;
        default:
          targetConfig = Bitmap.Config.ARGB_8888;
          break;
      }
    }
    // The output takes the input's alpha flag and density so it draws at the same scale.
    SharedResource<BitmapHolder> url = provider.createBitmap(cropWidth, cropHeight, targetConfig,
        inputBitmap.hasAlpha(), "FrameTransformation");
    Bitmap outputBitmap = url.getResource().getUnderlyingBitmap();
    outputBitmap.setDensity(inputBitmap.getDensity());
    canvas.setBitmap(outputBitmap);
    canvas.drawBitmap(inputBitmap, srcRect, dstRect, null);
    // Detaches the output so the local canvas keeps no reference to it after drawing.
    canvas.setBitmap(null);
    Preconditions6.checkNotNullExpressionValue(url, "bitmapFactory.createBitm\u2026            TAG\n        )");
    return url;
  }

  @Override
  public String getId() {
    // Uses the normalized fractions, so inputs that normalize alike, such as right 0 and right 1,
    // give the same id.
    return "FrameTransformation:(" + this.left + ", " + this.top + ", " + this.right + ", "
        + this.bottom + ")";
  }

}
