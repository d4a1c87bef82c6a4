/*
 * Shared singleton typed as a function from a Bitmap and four Integers to a Bitmap, passing 5 to
 * LambdaBase to match those inputs.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

import app.lens.Transform6;

public final class BitmapFilter extends LambdaBase<Bitmap> implements Transform6<Bitmap, Integer, Integer, Integer, Integer, Bitmap> {
    public static final BitmapFilter INSTANCE = new BitmapFilter();

    public BitmapFilter() {
        super(5);
    }
}
