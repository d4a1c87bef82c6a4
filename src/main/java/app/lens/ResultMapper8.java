package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ResultMapper8<T, R> implements Function {
    public static final ResultMapper8 INSTANCE = new ResultMapper8();

    @Override
    public Object apply(Object obj) {
        BaseLegacyProvider result = (BaseLegacyProvider) obj;
        Preconditions6.checkNotNullParameter(result, "result");
        if (result instanceof BaseMediaTask) {
            return new ActivatedState2(result, false);
        } else if (result instanceof DeactivatedState) {
            return InactiveState.INSTANCE;
        } else {
            throw new vq8();
        }
    }
}
