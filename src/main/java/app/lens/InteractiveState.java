/*
 * Lens state holding the touch handler that, given a view and a motion event, returns whether the
 * touch was handled. Equality and hash follow the handler alone, so two states are equal exactly
 * when their handlers are equal. The constructor rejects null and narrows the handler's wildcard
 * type with an unchecked cast.
 */
package app.lens;

import android.view.MotionEvent;
import android.view.View;

public final class InteractiveState extends BaseLensTask {

    @Override
    public String toString() {
        return "Interactive(touchHandler=" + this.touchHandler + ")";
    }

    @Override
    public int hashCode() {
        BiFunction<View, MotionEvent, Boolean> handler = this.touchHandler;
        return handler != null ? handler.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InteractiveState) {
            return NullChecks.areEqual(this.touchHandler, ((InteractiveState) obj).touchHandler);
        }
        return false;
    }

    public InteractiveState(BiFunction<? super View, ? super MotionEvent, Boolean> touchHandler) {
        super(null);
        NullChecks.checkParameter(touchHandler, "touchHandler");
        this.touchHandler = (BiFunction<View, MotionEvent, Boolean>) touchHandler;
    }

    public final BiFunction<View, MotionEvent, Boolean> touchHandler;
}
