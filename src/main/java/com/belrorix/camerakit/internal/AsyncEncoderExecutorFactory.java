/*
 * Creates a MediaTransactionLogger tagged "AsyncEncoder" that reports through the callback of the
 * stored encoder configuration.
 */
package com.belrorix.camerakit.internal;

import app.lens.MediaTransactionLogger;
import app.lens.VideoEncoderBase;
import lens.WaitingFlag;

public final class AsyncEncoderExecutorFactory extends LambdaBase implements WaitingFlag {
    public final VideoEncoderBase encoderConfig;

    @Override
    public Object invoke() {
        // The callback is read at invoke time, not at construction time.
        return new MediaTransactionLogger("AsyncEncoder", this.encoderConfig.callback);
    }

    public AsyncEncoderExecutorFactory(final VideoEncoderBase encoderConfig) {
        super(0);
        this.encoderConfig = encoderConfig;
    }
}
