package app.lens;

import android.view.View;

import com.belrorix.lenses.camera.startbutton.DefaultStartButtonView;

public final class StartButtonTouchBinder<T1, T2, R> implements BiFunction2 {

    @Override
    public final Object apply(Object obj, Object obj2) {
        View view = (View) obj2;
        LensEventSource startButtonView = (LensEventSource) obj;
        if (startButtonView instanceof DefaultStartButtonView) {
            DefaultStartButtonView defaultStartButtonView = (DefaultStartButtonView) startButtonView;
            Preconditions6.checkNotNullExpressionValue(view, "dispatchTo");
            defaultStartButtonView.setOnTouchListener(new LongPressTouchListener(view, true));
        }
        return startButtonView;
    }
}
