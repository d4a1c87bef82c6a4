/*
 * Bound function reference that, when called, runs the receiver's process step on the input it
 * currently holds in pendingInput and returns that step's result.
 */
package com.belrorix.camerakit.internal;

import app.lens.FrameProcessor;
import app.lens.NoArgFunction;
import app.lens.PipelineStage;

public final class ProcessFrameFunction extends FunctionReferenceBase implements NoArgFunction {
	@Override
	public Object get() {
		PipelineStage stage = (FrameProcessor) this.receiver;
		return stage.process(stage.pendingInput);
	}

	public ProcessFrameFunction(final FrameProcessor receiver) {
		super(0, receiver, FrameProcessor.class, "processFrame",
				"processFrame()Lcom/snapchat/mediaengine/pipeline/Stage$ProcessResult;", 0);
	}
}
