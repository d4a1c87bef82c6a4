package app.lens;

import com.belrorix.camerakit.internal.jx0;

import java.util.concurrent.Callable;

public final class ResultStreamCallable<V> implements Callable {
    public final LensStateStore relayHolder;
    public ResultStreamCallable(LensStateStore relayHolder) {
        this.relayHolder = relayHolder;
    }
    @Override
    public final Object call() {
        Observable2 relay = this.relayHolder.actions.filter(AlwaysFalseFilter.INSTANCE).distinctUntilChanged();
        Preconditions6.checkNotNullExpressionValue(relay, "relay\n            .filte\u2026  .distinctUntilChanged()");
        jx0 uiLogger = jx0.LOOKSERY;
        Observable2 result = relay.switchMap(new ActionToResultMapper2(this));
        Preconditions6.checkNotNullExpressionValue(result, "relay\n            .filte\u2026          }\n            }");
        Observable2 results2 = result.replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(results2, "relay\n            .filte\u2026)\n            .refCount()");
        Observable2 merged = Observable2.merge(results2.compose(this.relayHolder.stateResultTransformer), ResultStreams.derive(results2)).process(ResultOperator.INSTANCE).distinctUntilChanged();
        Preconditions6.checkNotNullExpressionValue(merged, "results\n            .com\u2026  .distinctUntilChanged()");
        return merged;
    }
}
