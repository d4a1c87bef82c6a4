package app.lens;

import com.belrorix.camerakit.internal.BackpressureMode;
import com.belrorix.camerakit.internal.OnNextAdapter4;

public final class LensAssetsProcessorImpl implements LensAssetsProcessor {
    public final MulticastRelay<LensAssets> assetsRelay;
    public final ValueConsumer2<LensAssets> assetsStream;
    public final Observable2<LensAssetsStatus> assetsStatusStream;
    public final Observable2<LensOutputs> outputsStream;

    public LensAssetsProcessorImpl(LensEngine lensCore, Observable2<LensAssetsProcessor> remoteAssetsProcessor) {
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        Preconditions6.checkNotNullParameter(remoteAssetsProcessor, "remoteAssetsProcessor");
        MulticastRelay<LensAssets> create = MulticastRelay.create();
        create.startUnbounded();
        Preconditions6.checkNotNullValue(create, "MulticastProcessor.creat…   startUnbounded()\n    }");
        this.assetsRelay = create;
        Releasable subscription = remoteAssetsProcessor.toFlowable(BackpressureMode.LATEST).forEachItem(new ProcessorSubscriptionMapper<>(this)).subscribe();
        Preconditions6.checkNotNullValue(subscription, "remoteAssetsProcessor.to…             .subscribe()");
        lensCore.addDisposable(subscription);
        this.assetsStream = new ForwardingConsumer(new OnNextAdapter4(this.assetsRelay));
        Observable2<LensOutputs> switchMap = remoteAssetsProcessor.switchMap(LensIdMapper4.INSTANCE);
        Preconditions6.checkNotNullValue(switchMap, "remoteAssetsProcessor.switchMap { it.outputs }");
        this.outputsStream = switchMap;
        Observable2<LensAssetsStatus> switchMap2 = remoteAssetsProcessor.switchMap(ValueExtractor4.INSTANCE);
        Preconditions6.checkNotNullValue(switchMap2, "remoteAssetsProcessor.sw…chMap { it.assetsStatus }");
        this.assetsStatusStream = switchMap2;
    }

    @Override
    public ValueConsumer2<LensAssets> getAssetsStream() {
        return this.assetsStream;
    }

    @Override
    public Observable2<LensOutputs> getOutputsStream() {
        return this.outputsStream;
    }

    @Override
    public Observable2<LensAssetsStatus> getAssetsStatusStream() {
        return this.assetsStatusStream;
    }
}
