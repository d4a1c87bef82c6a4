package app.lens;

import com.belrorix.camerakit.internal.o14;
import com.belrorix.camerakit.internal.vq8;

public final class ButtonStartMapper<T, R> implements Function {
    public final o14 store;
    public ButtonStartMapper(o14 store) {
        this.store = store;
    }
    @Override
    public final Object apply(Object o) {
        ConsumableRequest consumable = (ConsumableRequest) o;
        Preconditions6.checkNotNullParameter(consumable, "request");
        Observable2 result;
        DefaultConsumable request = (DefaultConsumable) consumable;
        LensProvider4 params = (LensProvider4) request.value;
        if (params instanceof ShowState) {
            result = request.consumeAsync("DefaultStartButtonUseCase").andThen(Observable2.just(new ShownStartResult(null)));
            Preconditions6.checkNotNullExpressionValue(result, "request.consume(TAG).and\u2026se.Result.Shown.Start()))");
        } else if (params instanceof HiddenState) {
            result = request.consumeAsync("DefaultStartButtonUseCase").andThen(Observable2.just(HiddenResult.INSTANCE));
            Preconditions6.checkNotNullExpressionValue(result, "request.consume(TAG).and\u2026onUseCase.Result.Hidden))");
        } else if (params instanceof Trigger) {
            result = request.consumeAsync("DefaultStartButtonUseCase").andThen((Observable2) this.store.m.d.getValue());
            Preconditions6.checkNotNullExpressionValue(result, "request.consume(TAG).andThen(resultWhenTrigger)");
        } else {
            throw new vq8();
        }

        return result;
    }
}
