/*
 * On each invoke, attaches the creator's processor factory to the video source as a rect sink. The
 * returned handle is wrapped with CloseableUtilsKt.toCloseable, so the caller gets a Closeable for
 * that attachment. Nothing is attached at construction time.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.VideoSource;

import app.lens.CloseableUtilsKt;
import app.lens.NoArgFunction;
import app.lens.ProcessorCreator;

public final class SessionCacheSupplier extends Lambda2 implements NoArgFunction {
    public final ProcessorCreator creator;
    public final VideoSource source;
    
    public SessionCacheSupplier(ProcessorCreator processorCreator, VideoSource videoSource) {
        super(0);
        this.creator = processorCreator;
        this.source = videoSource;
    }
    
    @Override
    public Object invoke() {
        return CloseableUtilsKt.toCloseable(this.source.attachRectSink(this.creator.processorFactory));
    }
}
