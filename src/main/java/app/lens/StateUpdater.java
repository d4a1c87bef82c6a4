package app.lens;

import com.belrorix.camerakit.internal.cv8;

public final class StateUpdater<T> implements ValueConsumer2 {
    public final cv8 target;

    @Override
    public void accept(Object o) {
        BaseSavedState state = (BaseSavedState) o;
        if (state instanceof TransitionState) {
            this.target.l = ((TransitionState) state).state;
        } else {
            this.target.l = NoOrigin.INSTANCE;
        }
    }

    public StateUpdater(cv8 target) {
        this.target = target;
    }
}
