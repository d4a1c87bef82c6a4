package app.lens;

public final class ConfigurationMapper2<T, R> implements Mapper2<Integer, ObservableSource2<? extends ConfigurationResult>> {
    public final LensConfigRegistry config;
    public final Observable2 upstream;
    public final ThreadedDispatchers schedulers;

    @Override
    public final ObservableSource2<? extends ConfigurationResult> apply(Integer configurationKey) {
        Preconditions6.checkNotNullParameter(configurationKey, "configurationKey");
        Observable2 provider = this.upstream;
        Integer configurationId = this.config.configurationIds.get(configurationKey);
        Observable2 configuredObservable = provider.mergeWith(LensConfigurationSource.of(configurationId != null ? configurationId.intValue() : com.belrorix.camerakit.l_2.t, ConfigurationResult.class, true, ((CameraComponent)this.config.component).cameraContextProvider, false, true, false)).subscribeOn(this.schedulers.background());
        CtaTextProvider ctaProvider = ((CameraComponent)this.config.component).ctaTextProvider;
        Preconditions6.checkNotNullParameter(ctaProvider, "lensAttachmentCtaTextProvider");
        Preconditions6.checkNotNullParameter(configuredObservable, "upstream");
        LensConfiguration lensConfiguration = new LensConfiguration(ctaProvider);
        ForwardingConsumer3 consumer = new ForwardingConsumer3<>(lensConfiguration);
        ValueConsumer2<Object> emptyConsumer = Functions.NOOP_CONSUMER;
        Task emptyTask = Functions.EMPTY_TASK;
        Observable2 lensReadyObservable = configuredObservable.doOnEach(consumer, emptyConsumer, emptyTask, emptyTask);
        Preconditions6.checkNotNullExpressionValue(lensReadyObservable, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        return Observable2.wrap(lensReadyObservable).observeOn(this.schedulers.background()).unsubscribeOn(this.schedulers.background());
    }

    public ConfigurationMapper2(LensConfigRegistry config, Observable2 upstream, ThreadedDispatchers schedulers){
        this.config=config;
        this.upstream=upstream;
        this.schedulers=schedulers;
    }
}
