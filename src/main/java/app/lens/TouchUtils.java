package app.lens;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class TouchUtils {
    public static final boolean exceedsTouchSlop(View view, float startX, MotionEvent motionEvent) {
        float abs = Math.abs(startX - motionEvent.getX());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(view.getContext());
        Preconditions6.checkNotNullExpressionValue(viewConfiguration, "ViewConfiguration.get(view.context)");
        return abs > ((float) viewConfiguration.getScaledTouchSlop());
    }

    public static final boolean dispatchWithLocalOffset(View view, MotionEvent motionEvent) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        motionEvent.setLocation(motionEvent.getRawX() - ((float) iArr[0]), motionEvent.getRawY() - ((float) iArr[1]));
        return view.dispatchTouchEvent(motionEvent);
    }
}
