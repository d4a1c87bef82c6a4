package app.lens;

import java.util.concurrent.TimeUnit;

public final class RetryBackoffMapper<T,R> implements Function {


    public final RetryContext retryContext;

    public RetryBackoffMapper(RetryContext retryContext) {
        this.retryContext = retryContext;

    }

    @Override
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        Preconditions6.checkNotNullParameter(throwable, "throwable");
        RetryContext retryContext = this.retryContext;
        RetryState retryState = retryContext.retryState;
        int maxRetries = retryState.maxRetries;
        if (maxRetries != 0) {
            int retryCount = retryState.attempts;
            if (retryCount > maxRetries) {
                return RetryState.failWith(retryState, throwable, retryContext.scheduler);
            }
        }
        SourceWrapper2 shouldRetryPredicate = (SourceWrapper2) retryState.retryPredicate;
        shouldRetryPredicate.getClass();
        Preconditions6.checkNotNullParameter(throwable, "error");
        Flowable flowable;
        if ((Boolean) shouldRetryPredicate.source.invoke(throwable)) {
            double power = Math.pow(2.0, Math.min(retryState.attempts, retryState.maxExponent));
            retryState.attempts++;
            flowable = Flowable.timer(
                    (long) power,
                    TimeUnit.SECONDS,
                    retryState.scheduler);
            Preconditions6.checkNotNullExpressionValue(flowable, "Flowable.timer(delay, TimeUnit.SECONDS, scheduler)");
        } else {
            RetryContext context = this.retryContext;
            flowable = RetryState.failWith(context.retryState, throwable, context.scheduler);
        }
        return flowable;
    }
}
