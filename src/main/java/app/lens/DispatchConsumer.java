package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.util.Map;

public final class DispatchConsumer<T> implements ValueConsumer2 {
    public final LensUseCaseBinder dispatcher;

    public DispatchConsumer(LensUseCaseBinder dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void accept(Object value) {
        wq8 pair = (wq8) value;
        AbstractInternalBase action = (AbstractInternalBase) pair.l;
        Map presetGroupMediaMap = (Map) pair.m;
        if (action instanceof PresetGroup) {
        	dispatcher.useCase.store.actions().accept(action);
            OriginType mediasForPresetGroup = (OriginType) presetGroupMediaMap.get(((PresetGroup) action).getId());
            if (mediasForPresetGroup != null) {
            	dispatcher.useCase.store.actions().accept(new SelectMediaAction(mediasForPresetGroup));
            }
            return;
        }
        dispatcher.useCase.store.actions().accept(action);
    }
}
