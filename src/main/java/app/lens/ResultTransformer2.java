package app.lens;

import com.belrorix.camerakit.internal.SignalProvider;

public final class ResultTransformer2<T, R> implements Function {
    public final LensStateProvider component;

    public ResultTransformer2(LensStateProvider componentInstance) {
        this.component = componentInstance;
    }

    @Override
    public Object a(Object value) {
        AbstractResult result = (AbstractResult) value;
        Checks.checkNotNullParameter(result, "result");
        return Checks.areEqual(result, CompletedResult.INSTANCE) ? ((HandlerObservable) this.component.repository.eventSource).observe(new SignalProvider(this)) : EmptyObservable3.EMPTY;
    }
}
