/*
 * Shared function reference to the RemoteAssetResult constructor: invoke checks the descriptor
 * argument and builds a new result from it.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RemoteAssetDescriptor;
import app.lens.RemoteAssetResult;

public final class RemoteAssetFactory extends FunctionReferenceBase implements ParamFunction {
    /**
     * One instance serves every caller, since it holds no receiver or other state.
     */
    public static final RemoteAssetFactory INSTANCE = new RemoteAssetFactory();

    public RemoteAssetFactory(){
        // Records arity 1 and the constructor of RemoteAssetResult as the referenced member.
        super(1, RemoteAssetResult.class, "<init>",
                "<init>(Lcom/belrorix/lenses/core/RemoteAssetsProcessor$RemoteAssetDescriptor;)V", 0);
    }

    /**
     * Creates a {@link RemoteAssetResult} from a {@link RemoteAssetDescriptor}.
     */
    @Override
    public final Object invoke(Object o) {
        RemoteAssetDescriptor descriptor = (RemoteAssetDescriptor) o;
        Preconditions6.checkParameterNotNull(descriptor, "p1");
        return new RemoteAssetResult(descriptor);
    }
}
