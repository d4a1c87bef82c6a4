/*
 * Guards a pooled Bitmap with an AtomicBoolean: getBitmap throws once disposed, and dispose passes
 * the bitmap to pool.b only on the first call.
 */
package app.lens;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.e_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds a {@link Bitmap} taken from a pool and hands it back to the pool once disposed.
 */
public final class BitmapResource2 implements BitmapHolder {

  public final e_2 pool;

  public final Bitmap bitmap;

  public final AtomicBoolean disposed = new AtomicBoolean(false);

  public BitmapResource2(e_2 pool, Bitmap bitmap) {
    Preconditions6.checkParameter(pool, "bitmapPool");
    Preconditions6.checkParameter(bitmap, "bitmap");
    this.pool = pool;
    this.bitmap = bitmap;
  }

  @Override public Bitmap getBitmap() {
    if (disposed.get()) {
      throw new IllegalStateException("Bitmap has been disposed", null);
    }
    return bitmap;
  }

  @Override public void dispose() {
    // Only the call that flips the flag from false to true reaches the pool; repeated or
    // concurrent calls do nothing, so the bitmap is never handed back twice.
    if (disposed.compareAndSet(false, true)) {
      pool.b(bitmap);
    }
  }

  @Override public boolean isDisposed() {
    return disposed.get();
  }
}
