/*
 * Stateless one-argument function, shared through `INSTANCE`, that maps a non-null `AssetHandle`
 * to the decimal string of its `hashCode`.
 */
package com.belrorix.camerakit.internal;

import app.lens.AssetHandle;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class AssetIdMapper extends LambdaBase implements ParamFunction {

    public static final AssetIdMapper INSTANCE = new AssetIdMapper();

    public AssetIdMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AssetHandle assetHandle = (AssetHandle) obj;
        Preconditions6.checkParameterIsNotNull(assetHandle, "asset");
        // For example, hashCode 42 gives "42", and a negative hash keeps its minus sign.
        return String.valueOf(assetHandle.hashCode());
    }
}
