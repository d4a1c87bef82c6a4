/*
 * Handles each async signal from the encoder for a LensState2 receiver. For element signals on a
 * locked video track, it looks at the first pending id. When the frame's presentation time comes
 * within 60000 of that id, it asks a VideoEncoderBase pipeline, if present, for a sync frame and
 * removes the id. Every signal, of any kind, increments the item count and is passed on to
 * pendingLoads.
 */
package com.belrorix.camerakit.internal;

import android.os.Bundle;

import app.lens.AsyncElementSignal;
import app.lens.BaseBinding;
import app.lens.EncodedOutput;
import app.lens.LensState2;
import app.lens.Lists;
import app.lens.MediaPipeline;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;
import app.lens.VideoEncoderBase;

public final class EncodedFrameHandler extends AdaptedFunctionReference2 implements ParamFunction {
    @Override
    public Object invoke(Object signal) {
        BaseBinding asyncSignal = (BaseBinding) signal;
        Preconditions6.checkParameterNotNull(asyncSignal, "p1");
        Object obj = this.receiver;
        LensState2 state = (LensState2) obj;
        // getClass() acts as a null check on the receiver.
        state.getClass();
        if (asyncSignal instanceof AsyncElementSignal) {
            EncodedOutput element = (EncodedOutput) ((AsyncElementSignal) asyncSignal).element;
            long presentationTime = element.info.presentationTimeUs;
            // Example: with a first id of 1000000, a frame at 950000 gives 950000 + 60000 =
            // 1010000, which is greater than the id, so it triggers. A frame at 900000 gives
            // 960000 and does not.
            if (state.isLocked && state.scheduler == MediaTrackType.VIDEO && !state.getIds().isEmpty() && presentationTime + 60000 > ((Number) Lists.first(state.getIds())).longValue()) {
                MediaPipeline pipeline = state.loadSubject;
                // A pipeline that is not a VideoEncoderBase becomes null, so no sync request is
                // sent. The id is still removed.
                if (!(pipeline instanceof VideoEncoderBase)) {
                    pipeline = null;
                }
                VideoEncoderBase videoPipeline = (VideoEncoderBase) pipeline;
                if (videoPipeline != null) {
                    Bundle bundle = new Bundle();
                    // "request-sync" is the MediaCodec parameter key that asks the encoder to
                    // produce a sync frame soon.
                    bundle.putInt("request-sync", 0);
                    videoPipeline.createEncoder().setParameters(bundle);
                }
                // Removing the first id means each pending id triggers at most one request.
                state.getIds().remove(0);
            }
        }
        state.itemCount++;
        state.pendingLoads.accept(asyncSignal);
        return UnitValue.INSTANCE;
    }

    public EncodedFrameHandler(LensState2 state) {
        super(1, state, LensState2.class, "onEncodedFrameAvailable", "onEncodedFrameAvailable(Lcom/snapchat/mediaengine/pipeline/async/AsyncSignal;)V", 0);
    }
}
