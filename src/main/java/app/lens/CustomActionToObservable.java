package app.lens;

import com.belrorix.camerakit.internal.bt3;
import com.belrorix.camerakit.internal.vq8;

public final class CustomActionToObservable<T, R> implements Function {
    public CustomActionToObservable(bt3 bt3Var) {
    }

    @Override
    public Object apply(Object obj) {
        AbstractRequest2 abstractRequest2 = (AbstractRequest2) obj;
        Preconditions6.checkParameterNotNull(abstractRequest2, "customAction");
        if (abstractRequest2 instanceof IdleCustomAction) {
            return Observable2.just(CustomActionResult.INSTANCE);
        }
        throw new vq8();
    }
}
