package app.lens;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicIntUpdater extends GestureHandler {
    public final AtomicIntegerFieldUpdater<mk3> updater;

    public AtomicIntUpdater( AtomicIntegerFieldUpdater<mk3> atomicIntegerFieldUpdater) {
        super(null);
        this.updater = atomicIntegerFieldUpdater;
    }

    @Override
    public boolean compareAndSetField( mk3 target, int iExpectedValue, int iNewValue) {
        return this.updater.compareAndSet(target, iExpectedValue, iNewValue);
    }

    @Override
    public void setField( mk3 target, int iNewValue) {
        this.updater.set(target, iNewValue);
    }
}
