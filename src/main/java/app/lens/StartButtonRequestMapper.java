package app.lens;

import com.belrorix.camerakit.internal.ButtonActionsSupplier;

public final class StartButtonRequestMapper<T, R> implements Function {
    public final ButtonActionsSupplier startButtonSource;

    @Override
    public Object a(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions6.i(lensCore, "");
        Observable2 requests = ((LensesStateManager) lensCore.r()).getLensStateFlow();
        MatchesStatusFilter statusFilter = MatchesStatusFilter.INSTANCE;
        Observable2 startRequests = new TakeWhileObservable<>(requests, statusFilter);
        Preconditions6.g(startRequests, "requests.filter { it.val\u2026faceControl.StartButton }");
        return startRequests.D(new RequestMapper<>(this));
    }

    public StartButtonRequestMapper(ButtonActionsSupplier startButtonSource) {
        this.startButtonSource = startButtonSource;
    }
}
