/*
 * Provides a stateless singleton f_2 whose method a hands back the given resource unchanged and
 * which adds nothing to the disk cache key.
 */
package glide.imagedecoder;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import r2.f_2;

/**
 * Transformation which always returns the provided {@link Resource} instance.
 */
public final class NoOpTransformation<T> implements f_2<T> {
    /**
     * Holds no state, so this single instance is shared across every type parameter through the
     * cast in getInstance.
     */
    private static final f_2<?> INSTANCE = new NoOpTransformation<>();

    private NoOpTransformation() { }

    @SuppressWarnings("unchecked")
    public static <T> NoOpTransformation<T> getInstance() {
        return (NoOpTransformation<T>) INSTANCE;
    }

    @Override
    public Resource<T> a(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
