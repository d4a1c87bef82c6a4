package app.lens;

import com.belrorix.camerakit.internal.l06;
import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.zq8;

public final class ConsumeResultMapper<T, R> implements Function {
    public ConsumeResultMapper(l06 provider) {
        this.touchProvider = provider;
    }
    public final l06 touchProvider;

    @Override
    public Object apply(Object o) {
        zq8 result = (zq8) o;
        Preconditions6.checkParameterNotNull(result, "<name for destructuring parameter 0>");
        TouchState2 purpose = (TouchState2) result.l;
        Boolean ignore = (Boolean) result.m;
        Boolean consume = (Boolean) result.n;
        Preconditions6.checkExpressionNotNull(ignore, "ignore");
        if (!ignore.booleanValue()) {
            if (Preconditions6.areEqual(purpose, HiddenState5.INSTANCE)) {
                TouchFilter touchFilter = this.touchProvider.m;
                Preconditions6.checkExpressionNotNull(consume, "consume");
                final boolean shouldConsume = consume.booleanValue();
                Observable x0 = touchFilter.lensCore.switchMap(new LensCoreMapper2<>(shouldConsume));
                Preconditions6.checkExpressionNotNull(x0, "lensCore\n               …      }\n                }");
                return x0;
            } else if (!Preconditions6.areEqual(purpose, EmptyResult3.INSTANCE)) {
                throw new vq8();
            }
        }
        Observable k0 = Observable.just(DefaultState4.INSTANCE);
        Preconditions6.checkExpressionNotNull(k0, "just(TouchUseCase.Result.Deactivated)");
        return k0;
    }
}
