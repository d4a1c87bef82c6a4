package app.lens;

public final class ResultMapper5<T, R> implements Function {
    public final OutputsSource source;

    public ResultMapper5(OutputsSource source) {
        this.source = source;
    }

    @Override
    public Object apply(Object state) {
        Preconditions6.checkNotNullParameter((AbstractLensState2) state, "");
        source.sourceHolder.resultRelay.accept(EmptyResult4.INSTANCE);
        EmptyFeedSource feedSource = (EmptyFeedSource) source.sourceHolder.feedSource;
        EmptyFeedSourceDefaults.reset(feedSource);
        Observable2 tasks = EmptyObservable3.EMPTY.ofType(LensBaseTask.class);
        Preconditions6.checkNotNullExpressionValue(tasks, "ofType(R::class.java)");
        SessionEndConsumer consumer = new SessionEndConsumer<>(this);
        ValueConsumer2<Object> onNextConsumer = Functions.NOOP_CONSUMER;
        Task onComplete = Functions.EMPTY_TASK;
        return tasks.doOnEach(consumer, onNextConsumer, onComplete, onComplete);
    }
}
