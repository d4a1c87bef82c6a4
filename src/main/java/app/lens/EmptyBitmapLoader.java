/*
 * Bitmap source that loads nothing. After checking that both arguments are non-null, it returns
 * the shared empty observable, so no bitmap is ever emitted.
 */
package app.lens;

import android.graphics.Bitmap;

public final class EmptyBitmapLoader implements BitmapSource {
    public static final EmptyBitmapLoader INSTANCE = new EmptyBitmapLoader();

    @Override
    public Observable2<Bitmap> loadBitmap(DefaultsHolder defaultsHolder, BitmapConfig bitmapConfig) {
        Preconditions6.requireParameter(defaultsHolder, "uri");
        Preconditions6.requireParameter(bitmapConfig, "config");
        Observable2 empty = EmptyObservable3.INSTANCE;
        Preconditions6.requireValue(empty, "Observable.empty()");
        return empty;
    }
}
