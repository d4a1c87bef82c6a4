/*
 * Binds an ImageView and returns the CacheStore produced for it.
 */
package app.lens;

import android.widget.ImageView;

public interface ImageBinder {
    CacheStore bind(ImageView imageView);
}
