package app.lens;

import com.belrorix.lenses.camera.closebutton.DefaultCloseButtonView;

public final class CloseButtonAccessor<T, R> implements xn5 {
    public static final CloseButtonAccessor INSTANCE = new CloseButtonAccessor<>();

    @Override
    public Object a(Object obj) {
        ActionStream view = (ActionStream) obj;
        Preconditions6.checkParameter(view, "");
        return ((DefaultCloseButtonView) view).a_6;
    }
}
