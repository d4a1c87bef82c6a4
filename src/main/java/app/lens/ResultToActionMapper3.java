package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ResultToActionMapper3<T, R> implements xn5 {

    @Override
    public Object a(Object o) {
        ActionResult result = (ActionResult) o;
        ol5.i(result, "result");
        Action action;
        if (result instanceof RequestHolder) {
            action = new SuccessAction((((RequestHolder)result).handle));
        } else if (result instanceof SourceHolder) {
            action = new CountdownState((((SourceHolder)result).source));
        } else if (result instanceof NullHolder) {
            action = EmptyResult5.INSTANCE;
        } else {
            throw new UnknownResultException();
        }

        return action;
    }

    public static final ResultToActionMapper3 INSTANCE = new ResultToActionMapper3<>();

}
