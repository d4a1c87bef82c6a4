package app.lens;

import java.util.Objects;

public final class ReportingConsumer2<T> implements ValueConsumer2 {

    public final RemoteAssetPreparer preparer;

    @Override
    public void accept(Object obj) {
        AssetDescriptor descriptor = (AssetDescriptor) obj;
        Objects.toString(descriptor);
        AssetDescriptorProcessor processor = this.preparer.assetDescriptorProcessor;
        processor.process(descriptor);
    }

    public ReportingConsumer2(RemoteAssetPreparer preparer) {
        this.preparer = preparer;
    }
}
