/*
 * Function reference that wraps an AssetsManifestItem in a new AssetsManifestItemWrapper, so the
 * shared INSTANCE can be passed wherever a one-argument ParamFunction is expected.
 */
package com.belrorix.camerakit.internal;

import app.lens.AssetsManifestItem;
import app.lens.AssetsManifestItemWrapper;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class AssetsManifestItemFactory extends FunctionReferenceBase implements ParamFunction {
    public static final AssetsManifestItemFactory INSTANCE = new AssetsManifestItemFactory();

    public AssetsManifestItemFactory() {
        // Arity 1 and the constructor descriptor describe the target to FunctionReferenceBase;
        // invoke below does the actual work.
        super(1, AssetsManifestItemWrapper.class, "<init>", "<init>(Lcom/belrorix/lenses/lens/AssetsManifestItem;)V", 0);
    }

    @Override
    // app.lens.ParamFunction
    public Object invoke(Object obj) {
        AssetsManifestItem assetsManifestItem = (AssetsManifestItem) obj;
        // A null argument is rejected under the name p1 before any wrapper is built.
        Preconditions6.checkParameterNotNull(assetsManifestItem, "p1");
        return new AssetsManifestItemWrapper(assetsManifestItem);
    }
}
