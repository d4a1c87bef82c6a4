package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ActiveStateMapper3<T, R> implements Mapper2 {
    public static final ActiveStateMapper3 INSTANCE = new ActiveStateMapper3();

    @Override
    public Object apply(Object o) {
        BaseConfigMeta baseConfigMeta2 = (BaseConfigMeta) o;
        Preconditions6.checkNotNullParameter(baseConfigMeta2, "");
        if (baseConfigMeta2 instanceof IdleState17) {
            return new HiddenState8(false, 1, null);
        }
        throw new UnknownResultException();
    }
}
