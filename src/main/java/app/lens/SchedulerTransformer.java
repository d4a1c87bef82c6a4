package app.lens;

public final class SchedulerTransformer<Upstream, Downstream> implements StreamTransformer<ViewStateBase, ViewStateBase> {
    public static final SchedulerTransformer instance = new SchedulerTransformer<>();

    @Override
    public final ObservableSource2<ViewStateBase> transform(Observable2<ViewStateBase> upstream) {
        Preconditions6.checkParameterIsNotNull(upstream, "upstream");
        MainScheduler mainScheduler = MainScheduler.INSTANCE;
        return new TakeWhileObservable<>(upstream, mainScheduler);
    }
}
