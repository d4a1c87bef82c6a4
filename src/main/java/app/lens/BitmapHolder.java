package app.lens;

import android.graphics.Bitmap;

public interface BitmapHolder extends Disposable {

    Bitmap getBitmap();
}
