package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wq8;

public final class ConfigFilter<T, R> implements Function {
    public final PickerConfig config;

    public ConfigFilter(PickerConfig config) {
        this.config = config;
    }

    @Override
    public Object apply(Object input) {
        // Only VisibleState3 and IgnoredInputState are accepted; any other state throws vq8.
        wq8 pair = (wq8) input;
        Preconditions6.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        ViewState state = (ViewState) pair.l;
        AbstractBaseEvent2 event = (AbstractBaseEvent2) pair.m;
        if (state instanceof VisibleState3) {
            VisibleState3 visible = (VisibleState3) state;
            boolean closeable = visible.closeable;
            // Mask 254 keeps every field except the first, which is set to false when an
            // EmptyEventSink arrives, or when autoClose is on and a selectable selection exists.
            if (closeable && event instanceof EmptyEventSink
                    || closeable && this.config.autoClose && visible.hasSelectableSelection()) {
                state = VisibleState3.copy$default(visible, false, null, 0, false, false, false, false, null, 254, null);
            } else {
                state = visible;
            }
        } else if (!Preconditions6.areEqual(state, IgnoredInputState.INSTANCE)) {
            throw new vq8();
        }

        return state;
    }
}
