package app.lens;

import android.view.MotionEvent;

import com.looksery.sdk.touch.TouchConverter;

public final class AlwaysValidTouch implements TouchConverter.MotionEventValidationPredicate {
    public static final AlwaysValidTouch INSTANCE = new AlwaysValidTouch();

    public AlwaysValidTouch() {}

    @Override
    public final boolean isValid(MotionEvent motionEvent) {
        return true;
    }
}
