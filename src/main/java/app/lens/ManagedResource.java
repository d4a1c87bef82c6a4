package app.lens;

import com.belrorix.camerakit.a_2;
import com.belrorix.camerakit.internal.z18;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;

public final class ManagedResource implements Closeable {
    public final Disposable expected;
    public final a_2.a_3 handle;
    public final boolean ownsResource;
    public final LensAudioProcessorImpl pipeline;
    public final Closeable resource;

    public ManagedResource(LensAudioProcessorImpl pipeline, final a_2.a_3 handle, final Closeable resource, final boolean ownsResource, final Disposable expected) {
        this.pipeline = pipeline;
        this.handle = handle;
        this.resource = resource;
        this.ownsResource = ownsResource;
        this.expected = expected;
    }

    @Override
    public final void close() throws IOException {
        Objects.toString(handle);
        resource.close();
        if (ownsResource && Preconditions6.equal(expected, pipeline.processorRelay.getDisposable())) {
            LensAudioProcessorImpl owner = pipeline;
            DisposableRelay relay = owner.processorRelay;
            Disposable attachment = owner.sourceAttachment.attach();
            z18.b(relay.holder, attachment);
        }
    }
}
