package app.lens;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

public final class BitmapResource implements Resource {
    public final SharedResource outputRef;

    public BitmapResource(SharedResource outputRef) {
        this.outputRef = outputRef;
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Object get() {
        Disposable pin = this.outputRef.getResource();
        Preconditions6.checkNotNullExpressionValue(pin, "outputRef.get()");
        Bitmap bitmap = ((BitmapHolder) pin).underlyingBitmap();
        Preconditions6.checkNotNullExpressionValue(bitmap, "outputRef.get().underlyingBitmap");
        return bitmap;
    }

    @Override
    public int getSize() {
        Disposable pin = this.outputRef.getResource();
        Preconditions6.checkNotNullExpressionValue(pin, "outputRef.get()");
        Bitmap bitmap = ((BitmapHolder) pin).underlyingBitmap();
        Preconditions6.checkNotNullExpressionValue(bitmap, "outputRef.get().underlyingBitmap");
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        this.outputRef.release();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Resource) {
            Object value = ((Resource) other).get();
            if (value instanceof Bitmap) {
                Disposable pin = this.outputRef.getResource();
                Preconditions6.checkNotNullExpressionValue(pin, "outputRef.get()");
                return Preconditions6.areEqual(((BitmapHolder) pin).underlyingBitmap(), value);
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        Disposable pin = this.outputRef.getResource();
        Preconditions6.checkNotNullExpressionValue(pin, "outputRef.get()");
        return ((BitmapHolder) pin).underlyingBitmap().hashCode();
    }
}
