/*
 * Supplies the fixed text "Muxer release error" only when a caller invokes it, so the message is
 * produced lazily.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;

public final class MuxerReleaseErrorMessage extends Lambda2 implements NoArgFunction {
    public static final MuxerReleaseErrorMessage INSTANCE = new MuxerReleaseErrorMessage();
    
    public MuxerReleaseErrorMessage() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return "Muxer release error";
    }
}
