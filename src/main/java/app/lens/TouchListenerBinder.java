package app.lens;

import android.view.View;
import android.widget.ImageView;

import com.belrorix.lenses.camera.carousel.locked.button.DefaultLockedButtonView;

public final class TouchListenerBinder<T1, T2, R> implements BiFunction2 {
    @Override
    public final Object apply(Object o, Object o1) {
        View dispatchTo = (View) o1;
        ImageView button = (DefaultLockedButtonView) o;
        ol5.g(dispatchTo, "dispatchTo");

        button.setOnTouchListener(new LongPressTouchListener(dispatchTo, false));
        return button;
    }

}
