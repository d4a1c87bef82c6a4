/*
 * Maps an ImageProcessor, with the stored input, to an observable from Observables.createDeferred
 * after Preconditions6.i checks the processor.
 */
package app.lens;

import com.belrorix.camerakit.ImageProcessor;

public final class InputProcessorMapper<T, R> implements Mapper2 {
    public final ImageProcessor.Input input;

    public InputProcessorMapper(ImageProcessor.Input input) {
        this.input = input;
    }

    @Override
    public Object apply(Object o) {
        // The cast throws ClassCastException if the argument is not an ImageProcessor.
        ImageProcessor imageProcessor = (ImageProcessor) o;
        Preconditions6.i(imageProcessor, "processor");
        return Observables.createDeferred(new com.belrorix.camerakit.internal.md0(this, imageProcessor));
    }
}
