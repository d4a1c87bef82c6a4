package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.SafeObserver;

public final class HandlerEmitterSubscriber<T> implements ThrowingConsumer<Object> {

    public final LensSettingsMarker settings;
    public final HandlerWrapper handler;

    @Override
    public final void subscribe(TypedStream<Object> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        SafeObserver<Object> safeEmitter = (SafeObserver<Object>) emitter;
        if (safeEmitter.isDisposed()) {
            return;
        }
        LensSettingsMarker currentSettings = settings;
        HandlerWrapper currentHandler = handler;
        ((HandlerObservable) currentSettings).getClass();
        Preconditions6.checkNotNullParameter(currentHandler, "handler");
        Disposable disposable = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        Preconditions6.checkNotNullExpressionValue(disposable, "Disposables.empty()");
        DisposableHelper.set(safeEmitter, disposable);
        safeEmitter.setResource(UnitValue.INSTANCE);
    }

    public HandlerEmitterSubscriber(LensSettingsMarker settings, HandlerWrapper handler) {
        this.settings = settings;
        this.handler = handler;
    }

}
