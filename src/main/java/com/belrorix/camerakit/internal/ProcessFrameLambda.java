/*
 * Passes both frame.output and frame.outputs to processor.addOutput and turns the returned value
 * into a Disposable through CloseableUtilsKt.toDisposable; the caller receives that Disposable.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;

import app.lens.CloseableUtilsKt;
import app.lens.Function0;
import app.lens.ProcessorMapper;

/** Adds the frame's output to the image processor when invoked. */
public final class ProcessFrameLambda extends LambdaBase implements Function0 {

  public final ProcessorMapper frame;

  public final ImageProcessor processor;

  @Override
  public Object invoke() {
    return CloseableUtilsKt.toDisposable(processor.addOutput(frame.output, frame.outputs));
  }

  public ProcessFrameLambda(ProcessorMapper frame, ImageProcessor processor) {
    super(0);
    this.frame = frame;
    this.processor = processor;
  }
}
