package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class MediaPickerProvider implements ObservableSourceProvider {
    public final MediaPickerComponent dependencies;

    public MediaPickerProvider(MediaPickerComponent component) {
        this.dependencies = component;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public Disposable getScheduler() {
        Observable2 map = dependencies.lensCoreProvider.compose(MediaPickerFilter.INSTANCE).map(MediaPickerMapper.instance);
        Observable2 cast = dependencies.mediaPicker.getEvents().filter(new InstanceFilter4<>(MediaPickerEvent.class)).cast(MediaPickerEvent.class);
        Preconditions6.checkExpressionValueIsNotNull(cast, "ofType(R::class.java)");
        Preconditions6.checkNotNullExpressionValue(map, "mediaModeProvider");
        Observable2 map2 = Observables.combineLatest(cast, map).map(MediaModeMapper.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(map2, "mediaPickerUseCase.outpu\u2026  }\n                    }");
        jx0 jx = jx0.LOOKSERY;
        this.dependencies.galleryPicker.getClass();
        Disposable subscription = map2.subscribe(IgnoreConsumer.INSTANCE, Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
        Preconditions6.checkNotNullExpressionValue(subscription, "mediaPickerUseCase.outpu\u2026ediaPickerUseCase.inputs)");
        return subscription;
    }
}
