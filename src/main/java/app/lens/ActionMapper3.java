package app.lens;

import com.belrorix.camerakit.internal.LensActionHandler;

public final class ActionMapper3<T, R> implements xn5 {
    public final LensActionHandler handler;

    public ActionMapper3(LensActionHandler lensActionHandler) {
        this.handler = lensActionHandler;
    }

    @Override
    public Object a(Object o) {
        AbstractPlaceholder action = (AbstractPlaceholder) o;
        ol5.i(action, "action");
        ty6 observable = this.handler.lensComponent.lensCore.D(new LensCoreTransform<>(action));
        ol5.g(observable, "lensCore\n            .co\u2026ctivated>()\n            }");
        return observable;
    }
}
