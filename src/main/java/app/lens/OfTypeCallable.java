package app.lens;

import com.belrorix.camerakit.internal.AnalyticsEventHandlerFunction;
import java.util.concurrent.Callable;

public final class OfTypeCallable<V> implements Callable {
    public final InputOutputMapper source;
    public final ActionHandler2 eventBus;

    public OfTypeCallable(InputOutputMapper source, ActionHandler2 eventBus) {
        this.source = source;
        this.eventBus = eventBus;
    }

    @Override
    public Object call() {
        Observable ofType = this.eventBus.events().ofType(TriggeredEvent.class);
        Preconditions6.checkValueNotNull(ofType, "ofType(R::class.java)");
        Observable mapped = ofType.q0(ResultMapper6.INSTANCE);
        AnalyticsEventHandlerFunction handler = new AnalyticsEventHandlerFunction(this.source.analyticsEventHandler);
        FunctionWrapper wrapper = new FunctionWrapper(handler);
        ValueConsumer2<Object> noOp = Functions.d;
        Task emptyTask = Functions.c;
        return mapped.C(wrapper, noOp, emptyTask, emptyTask);
    }
}
