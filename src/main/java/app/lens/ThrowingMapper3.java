package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ThrowingMapper3<T, R> implements Function {

    public static final ThrowingMapper3 INSTANCE = new ThrowingMapper3<>();

    @Override
    public Object apply(Object obj) {
        AbstractLens lens = (AbstractLens) obj;
        Preconditions6.checkParameterNotNull(lens, "");
        throw new vq8();
    }
}
