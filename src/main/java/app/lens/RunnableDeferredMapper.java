package app.lens;

public final class RunnableDeferredMapper<T, R> implements MapFunction {
    public final ScheduledFilterOperation source;
    public final Object target;

    public RunnableDeferredMapper(ScheduledFilterOperation source, Object target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        LensId lensId = (LensId) this.target;
        CompletableTask completable = CompletableTask.fromRunnable(new PostRunnable(lensId, this))
                .subscribeOn(this.source.scheduler.provider.qualifiedSchedulers.io());


        NullChecks.requireExpression(completable, "Completable.fromRunnable…qualifiedSchedulers.io())");

        return completable.thenReturn(o);
    }
}
