/*
 * Wraps a RequestHandler so its results also feed analytics. The use case's state is exposed
 * unchanged. The result stream is built once in the constructor and handed out by getResults. The
 * use case must also be a FavoriteLensesSource.
 */
package app.lens;

public final class ResultPipeline implements RequestHandler {
    
    public final AnalyticsEventHandler analyticsEventHandler;

    public final RequestHandler useCase;

    public final ValueConsumer2<PipelineState> state;

    public final Observable2<ProviderBase2> resultStream;

    public final Observable2<ProviderBase2> buildResultStream() {
        Observable2<ProviderBase2> results = this.useCase.getResults();
        // Only onNext is observed, forwarding each result to EventForwarder2 bound to this
        // pipeline; error and completion hooks do nothing.
        Observable2 analytics = results.doOnEach(new EventForwarder2(this), 
                    StreamFunctions.NOOP_CONSUMER, 
                    StreamFunctions.EMPTY_TASK, 
                    StreamFunctions.EMPTY_TASK
                );
        // Downstream receives the use case's results merged with whatever the wrapped analytics
        // branch emits.
        return Observable2.merge(results, AnalyticsAdapter.wrap(analytics).toObservable());
    }

    public ResultPipeline(AnalyticsEventHandler analyticsEventHandler, RequestHandler useCase) {
        Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
        Preconditions6.checkNotNullParameter(useCase, "useCase");

        this.analyticsEventHandler = analyticsEventHandler;
        this.useCase = useCase;

        // Throws ClassCastException unless useCase is a FavoriteLensesSource.
        this.state = ((FavoriteLensesSource) useCase).getState();

        // Must follow the field assignments, because buildResultStream reads useCase and passes
        // this to the forwarder.
        this.resultStream = buildResultStream();
    }

    @Override
    public ValueConsumer2<PipelineState> getState() {
        return this.state;
    }

    @Override
    public Observable2<ProviderBase2> getResults() {
        return this.resultStream;
    }
}
