package app.lens;

import android.graphics.Bitmap;

import com.belrorix.camerakit.ImageProcessor;

import callbacks.Callback;

public abstract class IdentityImageInput implements ImageProcessor.Input.Frame2 {

    @Override
    public float[] getTransformMatrix() {
        final float[] floats = Matrices.IDENTITY.floats;
        Preconditions6.checkExpressionValue(floats, "IDENTITY_TRANSFORMATION_MATRIX.floats");
        return floats;
    }

    public IdentityImageInput(final Callback<Bitmap> callback) {
        Preconditions6.checkNotNull(callback, "callback");
    }

    @Override
    public void release() {
    }

    public abstract Callback<Bitmap> getCallback();
}
