/*
 * Disposable holding a Runnable that it runs when disposed; toString shows the disposed flag and
 * the held value.
 */
package com.belrorix.camerakit.internal;

public final class RunnableDisposable extends ValueDisposable {

    @Override
    public void onDisposed(Object o) {
        ((Runnable) o).run();
    }

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + this.isDisposed() + ", " + String.valueOf(this.get()) + ")";
    }
}
