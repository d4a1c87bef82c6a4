package app.lens;

public final class LensesStateManager implements MarkerListener {
    public final LensEngine lensCore;
    public final LensFeature4 uiPositionProvider;
    public final MulticastSource<LensProvider4> lensesProcessor;
    public final Observable2<Boolean> lensesState;
    public final ValueHolder primaryFlow;
    public final ValueHolder secondaryFlow;
    public final LensCoreListener lensListener;

    public LensesStateManager(LensEngine lensCore, LensFeature4 systemUiElementsPositionProvider, ConfigurationRepository configurationRepository) {
        ol5.i(lensCore, "lensCore");
        ol5.i(systemUiElementsPositionProvider, "systemUiElementsPositionProvider");
        ol5.i(configurationRepository, "configurationRepository");
        this.lensCore = lensCore;
        this.uiPositionProvider = systemUiElementsPositionProvider;
        MulticastSource<LensProvider4> processor = MulticastSource.create();
        processor.start();
        ol5.g(processor, "MulticastProcessor.creat\u2026y {\n        start()\n    }");
        this.lensesProcessor = processor;
        this.lensesState = FeatureA.createFrom(configurationRepository, null, 1, null)
                .valuesOf(com.belrorix.camerakit.internal.ne4.MEDIA_PICKER_FORCE_SHOW_ALL_MEDIAS).limit(1L).cache();
        this.primaryFlow = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.pj4(this));
        this.secondaryFlow = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.xj4(this));
        this.lensListener = new LensCoreListener(this);
        this.lensCore.enqueueTask(new com.belrorix.camerakit.internal.lj4(this));
    }

    public Observable2<OptionalValue<LensProvider4>> getLensStateFlow() {
        return (Observable2) this.primaryFlow.getValue();
    }
}
