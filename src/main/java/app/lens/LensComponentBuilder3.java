package app.lens;

public final class LensComponentBuilder3 extends ComponentBuilderBase {
    public Observable<Boolean> windowRect;
    public Boolean enabled;
    public FilterMarker lensSource;
    public Observable<Boolean> hideWhen;
    public ParamFunction<? super HostContext, ? extends ComponentResult> factory;

    @Override
    public Object build() {
        Preconditions7.requireSet(lensSource, FilterMarker.class);
        Preconditions7.requireSet(enabled, Boolean.class);
        Preconditions7.requireSet(windowRect, Observable.class);
        Preconditions7.requireSet(hideWhen, Observable.class);
        Preconditions7.requireSet(factory, ParamFunction.class);
        return new AudioComponentHolder(lensSource, enabled, windowRect, hideWhen, factory);
    }
}
