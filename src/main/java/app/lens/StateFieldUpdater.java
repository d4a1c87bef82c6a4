package app.lens;

public final class StateFieldUpdater extends GestureHandler {
    @Override
    public void set(AtomicStateHolder instance, int value) {
        synchronized (instance) {
            instance.state = value;
        }
    }

    @Override
    public boolean compareAndSet(AtomicStateHolder instance, int expected, int value) {
        synchronized (instance) {
            if (instance.state != expected) {
                return false;
            }
            instance.state = value;
            return true;
        }
    }

    public StateFieldUpdater() {
        super(null);
    }
}
