/*
 * A shared three-argument function type that takes two Integers and a Bitmap.Config to a Bitmap;
 * INSTANCE is its single reusable object.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

import app.lens.TriFunction2;

public final class CreateBitmapLambda extends LambdaBase<Bitmap> implements TriFunction2<Integer, Integer, Bitmap.Config, Bitmap> {
    public static final CreateBitmapLambda INSTANCE = new CreateBitmapLambda();

    public CreateBitmapLambda() {
        super(3);
    }
}
