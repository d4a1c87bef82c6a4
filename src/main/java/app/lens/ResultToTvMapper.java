/*
 * Stateless mapper shared as INSTANCE that turns a lifecycle result into an action. EmptyState34
 * becomes a SwipeAction and EmptyInstance a CaptureRegion, both over Rectangle.EMPTY.
 * EmptyResultSingleton maps to IgnoringIdentity.INSTANCE.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ResultToTvMapper<T, R> implements Function {
    public static final ResultToTvMapper INSTANCE = new ResultToTvMapper<>();

    @Override
    public Object apply(Object obj) {
        SealedBase sealedBase;
        AbstractLifecycleBase abstractLifecycleBase = (AbstractLifecycleBase) obj;
        Preconditions6.checkNotNull(abstractLifecycleBase, "result");
        if (abstractLifecycleBase instanceof EmptyState34) {
            sealedBase = new SwipeAction(Rectangle.EMPTY);
        } else if (abstractLifecycleBase instanceof EmptyInstance) {
            sealedBase = new CaptureRegion(Rectangle.EMPTY);
        } else if (abstractLifecycleBase instanceof EmptyResultSingleton) {
            sealedBase = IgnoringIdentity.INSTANCE;
        } else {
            // Any other result type throws vq8.
            throw new vq8();
        }
        return sealedBase;
    }
}
