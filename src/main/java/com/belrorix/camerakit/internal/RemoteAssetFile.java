/*
 * Names the remote asset file in the app's private files directory by prefixing "camera_kit_" to
 * CameraKitAssets.REMOTE_ASSET. It only builds a File path and creates nothing on disk.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.io.File;

import lens.NoArgFunction;

public final class RemoteAssetFile extends LambdaBase implements NoArgFunction {
    public final Context $context;

    public RemoteAssetFile(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object invoke() {
        return new File(this.$context.getFilesDir(), "camera_kit_" + CameraKitAssets.REMOTE_ASSET);
    }
}
