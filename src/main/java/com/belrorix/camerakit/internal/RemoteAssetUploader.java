/*
 * A one-argument callback that, given an LSCoreManagerWrapper, reports a finished remote asset
 * upload to it. It calls remoteAssetUploaded with the stored success flag, asset id, key and
 * bytes. The byte array is kept as given, with no copy made here.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class RemoteAssetUploader extends Lambda implements ParamFunction {

    public final boolean success;
    public final String assetId;
    public final String orKey;
    public final byte[] asset;

    public RemoteAssetUploader(boolean success, String assetId, String orKey, byte[] asset) {
        super(1);
        this.success = success;
        this.assetId = assetId;
        this.orKey = orKey;
        this.asset = asset;
    }

    @Override
    public Object invoke(Object obj) {
        // The receiver is null-checked under the name $receiver before it is cast and called.
        Preconditions6.checkNotNullParameter((LSCoreManagerWrapper) obj, "$receiver");
        ((LSCoreManagerWrapper) obj).remoteAssetUploaded(this.success, this.assetId, this.orKey, this.asset);
        // Returns the unit marker, since the work is the side effect on the wrapper.
        return UnitValue.INSTANCE;
    }
}
