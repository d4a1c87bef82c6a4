package app.lens;

import com.belrorix.camerakit.internal.LensFeature;

public abstract class ConfigObserver implements ObservableComponent, SubscribingComponent, SourceComponent, FeatureComponent {

    @Override
    public Disposable getScheduler() {
        Disposable disposable = getObservable().subscribe();
        NullChecks.checkExpressionNotNull(disposable, "observe().subscribe()");
        return disposable;
    }

    @Override
    public EventStream<Object> getObservable() {
        EventStream result = ResolverFactory.createFrom(((CameraComponent)((ConfiguredLensComponent)this).parentComponent).attachmentConfig(),
            null, 1, (Object)null).withFeature(LensFeature.SNAPPABLE_LENSES_ENABLED).take(1L).map(new FlagMapper(this));
        NullChecks.checkExpressionNotNull(result, "configurationRepository\n…      }\n                }");
        return result;
    }

    public abstract LensSource createSource();
    static {
        new NoOpHolder();
    }
}
