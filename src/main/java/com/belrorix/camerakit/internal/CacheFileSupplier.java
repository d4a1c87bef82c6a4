/*
 * Supplies a File in the app's internal files directory named "camera_kit_" followed by
 * CameraKitAssets.CONTENT; each invoke builds a new File object, which by itself creates nothing
 * on disk.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.io.File;

import app.lens.NoParamFunction;

public final class CacheFileSupplier extends LambdaBase implements NoParamFunction {
    public final Context context;

    public CacheFileSupplier(Context context2) {
        super(0);
        this.context = context2;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        Context context2 = this.context;
        StringBuilder sb = new StringBuilder();
        sb.append("camera_kit_");
        sb.append(CameraKitAssets.CONTENT);
        return new File(context2.getFilesDir(), sb.toString());
    }
}
