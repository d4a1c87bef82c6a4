package app.lens;

public final class NgsLensMapper<T, R> implements Function<Boolean, ObservableSource2<? extends StatusProvider>> {
    public final NoResultsBarBuilder featureProvider;
    public final Observable observable;

    public NgsLensMapper(NoResultsBarBuilder nullResultsListener, Observable observable) {
        this.featureProvider = nullResultsListener;
        this.observable = observable;
    }

    @Override
    public final ObservableSource2<? extends StatusProvider> apply(Boolean bool) {
        Boolean bool2 = bool;
        Preconditions6.checkNotNullParameter(bool2, "ngsEnabled");
        return this.observable.attachView(AsyncViews.createAsyncViewStub(bool2.booleanValue() ? com.belrorix.camerakit.l_2.j : com.belrorix.camerakit.l_2.i, StatusProvider.class, true, ((CameraComponent) (Marker48) this.featureProvider.get()).cameraContextProvider, false, false, false));
    }
}
