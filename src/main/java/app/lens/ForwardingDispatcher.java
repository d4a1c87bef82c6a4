package app.lens;

import java.util.concurrent.Executor;

public abstract class ForwardingDispatcher implements CarouselEventListener2 {
    public abstract CarouselEventListener2 delegate();

    @Override
    public void addListener(Listener listener) {
        delegate().addListener(listener);
    }

    @Override
    public Runnable createRunnable(StateListener2 stateListener) {
        return delegate().createRunnable(stateListener);
    }

    @Override
    public void dispatch(ConfigMarker3 state, Executor newExecutor) {
        delegate().dispatch(state, newExecutor);
    }

    @Override
    public TypeIdentifier getTypeIdentifier() {
        return delegate().getTypeIdentifier();
    }

    @Override
    public void removeListener(Listener toRemove) {
        delegate().removeListener(toRemove);
    }

    @Override
    public String toString() {
        return new ToStringHelper(getClass().getSimpleName()).add("delegate", delegate()).toString();
    }
}
