package app.lens;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class FallbackBitmapFactory extends BitmapProvider {

    public static volatile FallbackBitmapFactory instance;
    public static final SharedLock sharedLock = new SharedLock();

    public final BitmapPool bitmapPool;
    public final AtomicBoolean released;

    @Override public SharedResource<BitmapHolder> allocateBitmap(int width, int height, Bitmap.Config config,
            String callerContext) {
        //get bitmap from pool.
        Preconditions6.checkParameterIsNotNull(config, "config");
        Preconditions6.checkParameterIsNotNull(callerContext, "callerContext");
        Bitmap bitmap = bitmapPool.c(width, height, config);
        Preconditions6.checkExpressionValueIsNotNull(bitmap, "bitmapPool.get(width, height, config)");
        BitmapResource2 value = new BitmapResource2(bitmapPool, bitmap);
        SharedResource componentGuid = new SharedResource<>(value, new AtomicInteger(1), "Glide4FallbackBitmapFactory", null);
        Preconditions6.checkExpressionValueIsNotNull(componentGuid, "RefCountDisposable.of(Gl\u2026bitmapPool, bitmap), TAG)");
        return componentGuid;
    }

    public FallbackBitmapFactory(Context context) {
        this(bitmapPool(context));
    }

    private static BitmapPool bitmapPool(Context context) {
        Glide glide = Glide.get(context.getApplicationContext());
        Preconditions6.checkExpressionValueIsNotNull(glide, "Glide.get(context.applicationContext)");
        BitmapPool bitmapPool = glide.getBitmapPool();
        Preconditions6.checkExpressionValueIsNotNull(bitmapPool, "Glide.get(context.applicationContext).bitmapPool");
        return bitmapPool;
    }

    public FallbackBitmapFactory(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
        released = new AtomicBoolean(false);
    }

    @Override public void release() {
        if (released.compareAndSet(false, true)) {
            bitmapPool.d();
        }
    }

    @Override public boolean isReleased() {
        return released.get();
    }
}
