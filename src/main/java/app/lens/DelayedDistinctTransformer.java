/*
 * Stream transformer that drops consecutive duplicate config holders. For each new holder it
 * switches to an inner stream built with a 5930 ms timer on the given scheduler.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class DelayedDistinctTransformer implements StreamTransformer<BaseConfigHolder, BaseConfigHolder> {
    public final Scheduler scheduler;

    public DelayedDistinctTransformer(Scheduler scheduler2) {
        Preconditions6.checkNotNull(scheduler2, "scheduler");
        this.scheduler = scheduler2;
    }

    @Override
    public final ObservableSource2 transform(Observable2 observabletransformersubscribeon) {
        Preconditions6.checkNotNull(observabletransformersubscribeon, "upstream");
        Observable2 u = Observable2.timer(5930, TimeUnit.MILLISECONDS, scheduler).map(new ProgressTicker(this));
        // switchMap drops the previous inner stream when a different holder arrives, so only the
        // latest holder's inner stream keeps emitting.
        Observable2 v = observabletransformersubscribeon.distinctUntilChanged().switchMap(new DelayedSwitchFunction(u));

        Preconditions6.checkValid(v, "upstream.distinctUntilCh\u2026          }\n            }");
        return v;
    }
}
