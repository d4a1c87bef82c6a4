package app.lens;

import android.graphics.Bitmap;
import android.media.Image;

import com.belrorix.camerakit.internal.iq4;
import com.belrorix.camerakit.internal.uq8;
import com.belrorix.camerakit.internal.zp4;

public final class BitmapCropper implements SourceMarker {
   public final ValueHolder bitmapCreator;
   public final Transform6<Bitmap, Integer, Integer, Integer, Integer, Bitmap> cropBitmap;
   public final ParamFunction<Image, Bitmap> decodeImage;

   public final Bitmap crop(Bitmap bitmap, int width, int height) {
      int left = (bitmap.getWidth() - width) / 2;
      int top = (bitmap.getHeight() - height) / 2;
      // the crop function is expected to be the default one, whose body is applied directly below
      ((zp4)this.cropBitmap).getClass();
      Preconditions6.checkNotNull(bitmap, "source");
      Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
      Preconditions6.checkExpressionValueIsNotNull(cropped, "Bitmap.createBitmap(source, x, y, width, height)");
      return cropped;
   }

   public BitmapCropper(LensEngine lensCore, TriFunction2<? super Integer, ? super Integer, ? super Bitmap.Config, Bitmap> createBitmap, Transform6<? super Bitmap, ? super Integer, ? super Integer, ? super Integer, ? super Integer, Bitmap> cropBitmap, ParamFunction<? super Image, Bitmap> decodeImage) {
      Preconditions6.checkNotNull(lensCore, "lensCore");
      Preconditions6.checkNotNull(createBitmap, "createBitmap");
      Preconditions6.checkNotNull(cropBitmap, "cropBitmap");
      Preconditions6.checkNotNull(decodeImage, "decodeImage");
      this.cropBitmap = (Transform6<Bitmap, Integer, Integer, Integer, Integer, Bitmap>)cropBitmap;
      this.decodeImage = (ParamFunction<Image, Bitmap>)decodeImage;
      this.bitmapCreator = LazyFactory.createLazy(uq8.PUBLICATION, new iq4(this, lensCore, createBitmap));
   }
}
