package app.lens;

import java.util.List;

public final class StateSourceWrapper implements LensStateSource {
    public final LensStateSource delegate;
    public final TransformingFilter stateSource;

    public StateSourceWrapper(com.belrorix.camerakit.internal.b35 config, LensStateSource lensStateSource) {
        this.delegate = lensStateSource;
        this.stateSource = new TransformingFilter(lensStateSource, SchedulerAdapter.wrap(config.m));
    }

    @Override
    public LensResolver<UriProvider, UnitValue> primaryUriResolver() {
        return this.delegate.primaryUriResolver();
    }

    @Override
    public LensResolver<UriProvider, UnitValue> secondaryUriResolver() {
        return this.delegate.secondaryUriResolver();
    }

    @Override
    public Observable2<Dto> dtoStream() {
        return this.delegate.dtoStream();
    }

    @Override
    public LensResolver<UriProvider, UnitValue> tertiaryUriResolver() {
        return this.delegate.tertiaryUriResolver();
    }

    @Override
    public LensResolver<List<FilterRequest>, List<FilterRequest>> requestListResolver() {
        return this.delegate.requestListResolver();
    }

    @Override
    public LensResolver<Object, Boolean> booleanResolver() {
        return this.delegate.booleanResolver();
    }

    @Override
    public LensResolver requestResolver() {
        return this.stateSource;
    }
}
