/*
 * Binds a bitmap now and produces a BitmapFrame later, once a FrameCallback is supplied to invoke.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.os.SystemClock;

import frame.FrameCallback;

import app.lens.BitmapFrame;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class BitmapFrameRequest extends Lambda2 implements ParamFunction {

    public final Bitmap $bitmap;

    public BitmapFrameRequest(Bitmap bitmap) {
        super(1);
        this.$bitmap = bitmap;
    }

    @Override
    public Object invoke(Object obj) {
        FrameCallback frameCallback = (FrameCallback) obj;
        Preconditions6.checkNotNull(frameCallback, "callback");
        // The timestamp comes from elapsedRealtimeNanos at invoke time, not at construction, so
        // frames built later from one request carry later times; both float arguments are passed
        // as NaN.
        return new BitmapFrame(this.$bitmap, frameCallback, Float.NaN, Float.NaN, SystemClock.elapsedRealtimeNanos());
    }
}
