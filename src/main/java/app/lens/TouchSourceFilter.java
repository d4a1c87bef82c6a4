package app.lens;

import android.view.MotionEvent;

import com.looksery.sdk.touch.TouchConverter;

public final class TouchSourceFilter implements TouchConverter.MotionEventValidationPredicate {
    public static final TouchSourceFilter INSTANCE = new TouchSourceFilter();

    @Override // com.looksery.sdk.touch.TouchConverter.MotionEventValidationPredicate
    public final boolean isValid(MotionEvent motionEvent) {
        return motionEvent.isFromSource(2);
    }
}
