/*
 * One-argument function that turns a RequestConfig into a SinglePayload wrapping the request the
 * pipeline's lens requests produce for it.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RequestConfig;
import app.lens.RequestFactory;
import app.lens.SinglePayload;

public final class LensPipelineWrapper extends Lambda2 implements ParamFunction {
    public final LensPipeline pipeline;

    public LensPipelineWrapper(LensPipeline pipeline) {
        super(1);
        this.pipeline = pipeline;
    }

    @Override
    public Object invoke(Object obj) {
        RequestConfig requestConfig = (RequestConfig) obj;
        // A null config is rejected under the name "lens" before the pipeline is consulted.
        Preconditions6.checkNotNullParameter(requestConfig, "lens");
        // lensRequests is read from the pipeline on each call, so the result follows whatever that
        // field holds at that moment.
        RequestFactory request = this.pipeline.lensRequests.requestFor(requestConfig);
        return (new SinglePayload(request));
    }
}
