package app.lens;

import com.belrorix.camerakit.AudioSource;
import com.belrorix.camerakit.internal.OptionalValue;

public final class OptionalProcessorMapper<T, R> implements Mapper2 {
    public final AudioSource.AudioSink fetcher;

    @Override // app.lens.Mapper2
    public Object apply(Object obj) {
        OptionalValue optionalProcessor = (OptionalValue) obj;
        Preconditions6.checkNotNullParameter(optionalProcessor, "optionalProcessor");
        return (ExtensionMarker) optionalProcessor.map(new AttachProcessorMapper(this)).or(EmptyCompletable.INSTANCE);
    }

    public OptionalProcessorMapper(AudioSource.AudioSink audioSink) {
        this.fetcher = audioSink;
    }
}
