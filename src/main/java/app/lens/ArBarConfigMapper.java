package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wq8;

public final class ArBarConfigMapper<T, R> implements Mapper2 {
    public static final ArBarConfigMapper INSTANCE = new ArBarConfigMapper<>();

    @Override
    public Object apply(Object obj) {
        wq8 pair = (wq8) obj;
        AbstractProvider provider;
        Preconditions6.checkNotNull(pair, "<name for destructuring parameter 0>");
        AbstractStateBase component1 = (AbstractStateBase) pair.l;
        AbstractStateBase component2 = (AbstractStateBase) pair.m;
        if (Preconditions6.isEqual(component2, OrganicResult.INSTANCE)) {
            provider = new IdleState7(0, 0, "ArBar", 3, null);
        } else if (Preconditions6.isEqual(component2, CreateState.INSTANCE)) {
            provider = new LensTagged(0, 0, "ArBar", 3, null);
        } else {
            throw new vq8();
        }
        return SourceObservable5.of(provider);
    }
}
