/*
 * Provider of a new TextureRequest on each get, bound to the lens engine and covering every
 * LSCoreManagerOutputType value.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.domain.LSCoreManagerOutputType;

import app.lens.LensEngine;
import app.lens.Provider;
import app.lens.TextureMode;
import app.lens.TextureRequest;

public final class ResultTextureProvider extends Lambda2 implements Provider {
    public final LensEngine $lensCore;

    public ResultTextureProvider(LensEngine lensEngine) {
        super(0);
        this.$lensCore = lensEngine;
    }

    @Override
    public Object get() {
        // values() returns a new array on each call, so requests never share their output-type
        // array.
        LSCoreManagerOutputType[] values = LSCoreManagerOutputType.values();
        // Fresh two-element int array, starting at zero, for each request.
        int[] iArr = new int[2];
        TextureRequest textureRequest = new TextureRequest(this.$lensCore, false, "DefaultTextureProcessor#resultTexture", true, TextureMode.INSTANCE, values, iArr);
        textureRequest.toString();
        return textureRequest;
    }
}
