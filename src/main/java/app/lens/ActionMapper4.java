package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ActionMapper4<T, R> implements Mapper2 {
    public static final ActionMapper4 INSTANCE = new ActionMapper4<>();

    @Override
    public Object apply(Object o) {
        AbstractInitializer action = (AbstractInitializer) o;
        Preconditions6.checkNotNull(action, "action");
        BaseCompat completable;
        if (Preconditions6.equal(action, NoOpState7.INSTANCE)) {
            completable = NullSource.INSTANCE;
        } else if (Preconditions6.equal(action, NoValue.INSTANCE) || Preconditions6.equal(action, EmptyState11.INSTANCE)) {
            completable = NoOpHandler.INSTANCE;
        } else {
            throw new vq8();
        }

        return completable;
    }
}
