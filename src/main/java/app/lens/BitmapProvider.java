package app.lens;

import android.graphics.Bitmap;

public abstract class BitmapProvider implements SubscriptionHandle {
   public abstract SharedResource<BitmapHolder> allocateBitmap(int width, int height, Bitmap.Config config, String tag);

   public static void checkDimensions(int width, int height) {
      StringBuilder message = new StringBuilder();
      message.append("width must be > 0, was: ");
      message.append(width);
      Preconditions3.checkArgument(width > 0, message.toString());
      message = new StringBuilder();
      message.append("height must be > 0, was: ");
      message.append(height);
      Preconditions3.checkArgument(height > 0, message.toString());
   }

   public final SharedResource<BitmapHolder> createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, String tag) {
      checkDimensions(width, height);
      SharedResource<BitmapHolder> resource = this.allocateBitmap(width, height, config, tag);
      Bitmap bitmap = ((BitmapHolder)resource.getResource()).getBitmap();
      bitmap.setHasAlpha(hasAlpha);
      if (config == Bitmap.Config.ARGB_8888 && !hasAlpha) {
         bitmap.eraseColor(-16777216);
      }

      return resource;
   }
}
