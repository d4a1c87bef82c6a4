/*
 * Stateless mapper that takes a wq8 value, rejects null, and returns its field m cast to
 * ImageProcessor.
 */
package app.lens;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.wq8;

public final class ProcessorExtractor<T, R> implements Mapper2 {

    public static final ProcessorExtractor INSTANCE = new ProcessorExtractor<>();

    @Override
    public Object apply(Object value) {
        wq8 pair = (wq8) value;
        Preconditions6.checkParameterNotNull(pair, "<name for destructuring parameter 0>");
        ImageProcessor imageProcessor = (ImageProcessor) pair.m;
        return imageProcessor;
    }
}
