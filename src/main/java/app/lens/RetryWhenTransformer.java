package app.lens;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RetryWhenTransformer extends StreamTransformerBase {
    public final NetworkErrorChecker errorHandler;
    @Override
    public StreamPublisher transformFlowable(FlowableStream upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        NetworkErrorChecker errorHandler = this.errorHandler;
        errorHandler.getClass();
        FlowableStream retried = upstream.retryWhen(new ErrorRetryMapper<>(errorHandler));
        Preconditions6.checkNotNullExpressionValue(retried, "upstream.retryWhen(createErrorHandler())");
        Preconditions6.checkNotNullParameter(retried, "upstream");
        AtomicBoolean completed = new AtomicBoolean(false);
        FlowableStream resubscribed = retried.retryWhen(new RetryGate<Object, Object>(this,completed));
        MarkDisposedAction completedFlag = new MarkDisposedAction(completed);
        ScheduledSource2 result = new ScheduledSource2<>(resubscribed,completedFlag);
        Preconditions6.checkNotNullExpressionValue(result, "upstream.retryWhen(creat\u2026posed.set(true)\n        }");
        return result;
    }

    @Override
    public Subscribable transformObservable(FloatValue upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        NetworkErrorChecker errorHandler = this.errorHandler;
        errorHandler.getClass();
        FloatValue retried = upstream.retryWhen(new ErrorRetryMapper<>(errorHandler));
        Preconditions6.checkNotNullExpressionValue(retried, "upstream.retryWhen(createErrorHandler())");
        Preconditions6.checkNotNullParameter(retried, "upstream");
        AtomicBoolean completed = new AtomicBoolean(false);
        FloatValue resubscribed = retried.retryWhen(new RetryGate<Object, Object>(this,completed));
        MarkDisposedTask flag = new MarkDisposedTask(completed);
        ValueConsumer2 noopConsumer = Functions.NOOP_CONSUMER;
        Dispatchable emptyLongConsumer = Functions.EMPTY_LONG_CONSUMER;
        LifecycleHookSource result = new LifecycleHookSource<>(resubscribed, noopConsumer, emptyLongConsumer,flag);
        Preconditions6.checkNotNullExpressionValue(result, "upstream.retryWhen(creat\u2026posed.set(true)\n        }");
        return result;
    }

    public RetryWhenTransformer(
            NetworkErrorChecker networkErrorChecker,
            FeatureAttribution asyncIo,
            int maxRetries,
            int maxRetries2,
            Scheduler logger,
            ParamFunction exceptionHandler,
            int throttlingInitialDelay,
            int throttlingMaxDelay) {
        super(logger, throttlingInitialDelay, throttlingMaxDelay, exceptionHandler);
        this.errorHandler = networkErrorChecker;
    }
}
