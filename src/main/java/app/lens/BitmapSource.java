package app.lens;

import android.graphics.Bitmap;

public interface BitmapSource {
   ty6<Bitmap> loadBitmap(DefaultsHolder defaults, BitmapConfig config);
}
