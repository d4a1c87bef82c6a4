package app.lens;

import java.util.List;

public final class FirstLensSelector<T, R> implements Function {

    public FirstLensSelector(LensId lensId) {
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Preconditions6.checkParameterNotNull(list, "lenses");
        if (!list.isEmpty()) {
            AbstractHolder holder = ((RequestConfig) CollectionUtils.first(list)).holder;
        }
        return IdleState17.INSTANCE;
    }
}
