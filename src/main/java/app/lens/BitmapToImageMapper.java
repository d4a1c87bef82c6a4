package app.lens;

import android.graphics.Bitmap;

public final class BitmapToImageMapper<T, R> implements xn5 {

    public static final BitmapToImageMapper INSTANCE = new BitmapToImageMapper<>();

    @Override
    public final Object a(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Preconditions6.i(bitmap, "");
        return new com.belrorix.camerakit.internal.ml<>(bitmap);
    }
}
