/*
 * Result callback that, unless the emitter's o() is already true, disposes the held Disposable if
 * it is not yet disposed and then calls a() on the emitter.
 */
package app.lens;

import com.belrorix.camerakit.internal.d48;

public final class SubscribeAction implements ResultCallback8 {
    public final Disposable disposable;

    public SubscribeAction(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void onResult(Callback5 emitter) {
        Preconditions6.checkParameterIsNotNull(emitter, "emitter");
        d48 typedEmitter = (d48) emitter;
        if (!typedEmitter.o()) {
            if (!this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
            // o() is read again after disposing, so a() runs only if o() is still false at that
            // point.
            if (!typedEmitter.o()) {
                typedEmitter.a();
            }
        }
    }
}
