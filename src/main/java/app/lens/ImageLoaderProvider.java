/*
 * Provider whose get returns a single process-wide FallbackBitmapFactory, created on first use
 * from the bound ImageView's context and reused on every later call.
 */
package app.lens;

import android.content.Context;
import android.widget.ImageView;

public final class ImageLoaderProvider<T> implements Provider2 {
    public final ImageView imageView;

    @Override
    public final Object get() {
        FallbackBitmapFactory fallbackBitmapFactory;
        FallbackBitmapFactoryCompanion companion = FallbackBitmapFactory.Companion;
        Context context = this.imageView.getContext();
        Preconditions6.checkNotNullExpressionValue(context, "imageView.context");
        Preconditions6.checkNotNullParameter(context, "context");
        // Lazily created shared instance, guarded by double-checked locking.
        FallbackBitmapFactory fallbackBitmapFactory2 = FallbackBitmapFactory.instance;
        if (fallbackBitmapFactory2 == null) {
            // The lock is taken on the companion, and the instance is read again inside it so that
            // a thread that lost the race uses the factory the winner stored.
            synchronized (companion) {
                fallbackBitmapFactory = FallbackBitmapFactory.instance;
                if (fallbackBitmapFactory == null) {
                    // Only the first caller's context is used; providers for other views get the
                    // existing factory.
                    fallbackBitmapFactory2 = new FallbackBitmapFactory(context);
                    FallbackBitmapFactory.instance = fallbackBitmapFactory2;
                } else {
                    fallbackBitmapFactory2 = fallbackBitmapFactory;
                }
            }
        }
        return fallbackBitmapFactory2;
    }

    public ImageLoaderProvider(ImageView imageView) {
        this.imageView = imageView;
    }
}
