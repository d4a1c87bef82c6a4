package app.lens;

import com.belrorix.lenses.camera.snappables.closebutton.DefaultFullScreenCloseButtonView;

public final class CloseButtonStateMapper<T, R> implements Mapper {
    public static final CloseButtonStateMapper INSTANCE = new CloseButtonStateMapper<>();

    @Override
    public Object apply(Object o) {
        CloseButtonView it = (CloseButtonView) o;
        Preconditions6.checkNotNullParameter(it, "");
        return (Observable2) ((DefaultFullScreenCloseButtonView) it).a.getValue();
    }
}
