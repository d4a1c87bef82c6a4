package app.lens;

import com.belrorix.camerakit.internal.qo2;
import com.belrorix.camerakit.internal.vq8;
import app.lens.gm1;
import app.lens.xn5;

public final class ActionToObservableMapper<T, R> implements xn5 {

    public final qo2 dependencies;

    public ActionToObservableMapper(qo2 dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object a(Object o) {
        LensAction action = (LensAction) o;
        final Observable2 observable;

        if (action instanceof UnlockAction) {
            // The unlock check always reports false.
            observable = gm1.c(Boolean.FALSE)
                    .w(new VisibilityMapper2<>(action))
                    .z();
        } else if (action instanceof LensItem) {
            observable = Observable2.just(new ActivatedState4(((LensItem) action).lensId));
        } else if (action instanceof DefaultState) {
            observable = Observable2.just(NoopEffect.INSTANCE);
        } else {
            throw new vq8();
        }

        return observable;
    }
}
