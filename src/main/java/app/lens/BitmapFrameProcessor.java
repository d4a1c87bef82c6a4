package app.lens;

import android.graphics.Bitmap;

public interface BitmapFrameProcessor extends BiFunction<DefaultsHolder, Integer, Observable2<Bitmap[]>> {
}
