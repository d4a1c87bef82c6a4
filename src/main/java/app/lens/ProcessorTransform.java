package app.lens;

import com.belrorix.camerakit.MediaProcessor;
import com.belrorix.camerakit.internal.SourceSupplier2;

public final class ProcessorTransform<T, R> implements ValueMapper {

    public final MediaProcessor.Input factory;

    public ProcessorTransform(MediaProcessor.Input factory2) {
        this.factory = factory2;
    }

    @Override
    public Object apply(Object o) {
        MediaProcessor processor = (MediaProcessor) o;
        Preconditions6.checkNotNull(processor, "processor");
        return ObservableFactory.fromSupplier(new SourceSupplier2(this, processor));
    }
}
