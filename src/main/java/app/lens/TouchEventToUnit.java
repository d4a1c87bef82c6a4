package app.lens;

import android.view.MotionEvent;

public final class TouchEventToUnit<T, R> implements Mapper2 {
    public static final TouchEventToUnit INSTANCE = new TouchEventToUnit<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull((MotionEvent) obj, "");
        return NoOpState.INSTANCE;
    }
}
