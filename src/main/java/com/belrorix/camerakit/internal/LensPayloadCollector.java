/*
 * Collects the assets a lens needs loaded up front into one multi-payload. It walks the lens
 * manifest in order and keeps only the items whose request timing is PRELOAD or REQUIRED and whose
 * type is ASSET or DEVICE_DEPENDENT_ASSET. Each kept item is wrapped in an `AssetPayload`. The
 * shared INSTANCE holds no state.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

import app.lens.AssetPayload;
import app.lens.AssetsManifestItem;
import app.lens.MultiPayload;
import app.lens.Preconditions6;
import app.lens.RequestConfig;
import app.lens.UnaryFunction;

public final class LensPayloadCollector extends LambdaBase implements UnaryFunction {
    public static final LensPayloadCollector INSTANCE = new LensPayloadCollector();

    public LensPayloadCollector() {
        super(1);
    }

    @Override
    public Object obj_invoke(Object obj) {
        RequestConfig lens = (RequestConfig) obj;
        Preconditions6.checkParameterIsNotNull(lens, "lens");
        Iterable assetManifest = lens.manifestAssets;
        ArrayList arrayList = new ArrayList<>();
        for (AssetsManifestItem lensManifestAsset : (Iterable<AssetsManifestItem>) assetManifest) {
            LoadMode requestTiming = lensManifestAsset.requestTiming;
            AssetPayload invoke;
            // Example: a manifest of (PRELOAD, ASSET), (REQUIRED, any other type) and (any other
            // timing, ASSET) yields one payload, for the first item only.
            if (requestTiming == LoadMode.PRELOAD || requestTiming == LoadMode.REQUIRED) {
                LensAssetType type = lensManifestAsset.type;
                if (type == LensAssetType.ASSET || type == LensAssetType.DEVICE_DEPENDENT_ASSET) {
                    invoke = new AssetPayload(lensManifestAsset);
                } else {
                    invoke = null;
                }
            } else {
                invoke = null;
            }
            // Skipped items leave no gap, so payload order matches manifest order.
            if (invoke != null) {
                arrayList.add(invoke);
            }
        }
        Preconditions6.checkParameterIsNotNull(arrayList, "payloads");
        Preconditions6.checkParameterIsNotNull(arrayList, "v");
        // An empty manifest, or one where nothing passes the filter, still yields a
        // `MultiPayload`, wrapping an empty list.
        return new MultiPayload(arrayList);
    }
}
