/*
 * Emitter source that, on subscribe, adds a zi4 callback holding this source and the emitter to
 * source.callbacks. The registration returned by CallbackSubscriptions.add is then passed with the
 * emitter to z18.b.
 */
package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.z18;

public final class ResultCallbackSource<T> implements EmitterSource<LensResult> {
    public final ResultSource source;
    public final Object key;

    @Override
    public final void subscribe(Emitter<LensResult> emitter) {
        gk8<LensResult> emitterImpl = (gk8) emitter;
        // When emitterImpl.o() returns true, subscribe returns at once and nothing is registered.
        if (emitterImpl.o()) {
            return;
        }
        z18.b(emitterImpl, CallbackSubscriptions.add(source.callbacks,
                new com.belrorix.camerakit.internal.zi4(this, emitter)));
    }

    public ResultCallbackSource(ResultSource source, Object key) {
        this.source = source;
        this.key = key;
    }
}
