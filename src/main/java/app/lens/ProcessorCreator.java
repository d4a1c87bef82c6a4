package app.lens;

import com.belrorix.camerakit.VideoSource;
import com.belrorix.camerakit.internal.ProcessorAttachSource;

public final class ProcessorCreator<T, R> implements Function {
    public final VideoSource.RectSink $processorFactory;

    public ProcessorCreator(VideoSource.RectSink rectSink) {
        this.$processorFactory = rectSink;
    }

    @Override
    public Object apply(Object obj) {
        VideoSource processor = (VideoSource) obj;
        Preconditions6.checkNotNull(processor, "processor");
        return RxHelper.create(new ProcessorAttachSource(this, processor));
    }
}
