package app.lens;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class LongPressTouchListener implements View.OnTouchListener {

    public final View dispatchTo;
    public final boolean longPressEnabled;
    public boolean longPressTriggered;
    public Runnable longPressRunnable;
    public MotionEvent lastEvent;

    public LongPressTouchListener(View view, boolean longPressEnabled2) {
        Preconditions6.i(view, "dispatchTo");
        this.dispatchTo = view;
        this.longPressEnabled = longPressEnabled2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Preconditions6.i(view, "");
        Preconditions6.i(motionEvent, "event");
        switch (motionEvent.getActionMasked()) {
            case 0:
                this.longPressTriggered = false;
                this.lastEvent = MotionEvent.obtain(motionEvent);
                if (this.longPressEnabled) {
                    LongPressAction pressRunnable = new LongPressAction(view);
                    view.postDelayed(pressRunnable, (long) (ViewConfiguration.getLongPressTimeout() / 2));
                    this.longPressRunnable = pressRunnable;
                }
                return true;
            case 1:
            case 3:
                Runnable runnable = this.longPressRunnable;
                if (runnable != null) {
                    this.longPressRunnable = null;
                    view.removeCallbacks(runnable);
                }
                if (this.longPressTriggered) {
                    return TouchUtils.dispatchWithLocalOffset(this.dispatchTo, motionEvent);
                }
                this.longPressTriggered = false;
                this.lastEvent = null;
                if (motionEvent.getActionMasked() == 1) {
                    view.performClick();
                }
                return true;
            case 2:
                if (this.longPressTriggered) {
                    return TouchUtils.dispatchWithLocalOffset(this.dispatchTo, motionEvent);
                }
                MotionEvent motionEvent2 = this.lastEvent;
                if (motionEvent2 != null && TouchUtils.exceedsTouchSlop(view, motionEvent2.getX(), motionEvent)) {
                    Runnable runnable2 = this.longPressRunnable;
                    if (runnable2 != null) {
                        this.longPressRunnable = null;
                        view.removeCallbacks(runnable2);
                    }
                    TouchUtils.dispatchWithLocalOffset(this.dispatchTo, motionEvent2);
                    this.longPressTriggered = true;
                }
                return TouchUtils.dispatchWithLocalOffset(this.dispatchTo, motionEvent);
            default:
                return false;
        }
    }
}
