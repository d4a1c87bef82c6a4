package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ResultStateMapper3<T, R> implements Function {

    public static final ResultStateMapper3 INSTANCE = new ResultStateMapper3<>();

    @Override
    public Object apply(Object obj) {
        VisibilityState state;
        Result result = (Result) obj;
        Preconditions6.checkParameterNotNull(result, "result");
        if (result instanceof NoneSentinel) {
            state = new VisibleState4(Rectangle.DEFAULT);
        } else if (result instanceof EmptyState6) {
            state = IdentityRectangleFunction.INSTANCE;
        } else {
            throw new vq8();
        }
        return state;
    }
}
