/*
 * Turns an ImageProcessor into a TaskResults task wrapping a yd0 built from this mapper and the
 * processor, so the held output and outputs set can be reached from yd0.
 */
package app.lens;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.yd0;

import java.util.Set;

public final class ProcessorMapper<T, R> implements Function {
  public final ImageProcessor.Output output;
  public final Set outputs;

  public ProcessorMapper(ImageProcessor.Output output, Set outputs) {
    this.output = output;
    this.outputs = outputs;
  }

  @Override
  public Object a(Object input) {
    ImageProcessor processor = (ImageProcessor) input;
    Preconditions6.i(processor, "processor");
    return TaskResults.create(new yd0(this, processor));
  }
}
