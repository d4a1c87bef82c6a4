/*
 * Emitter callback that, for each emitter, attaches the configured target's session to that target
 * and hands the resulting handle, together with the emitter, to z18.b.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class AttachObservable<T> implements ThrowingConsumer<ScoreResult> {

    public final DeferredMapper dependencies;

    @Override
    public final void accept(TypedStream<ScoreResult> emitter) {
        // The emitter is checked on every call, before the session is touched.
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        AttachTarget source = dependencies.source.target;
        // The value returned by attach is converted to a Disposable through CloseableUtilsKt, so
        // it can be passed on with the emitter.
        Disposable disposable = CloseableUtilsKt.toDisposable(source.session.attach(source));
        z18.b((ce8) emitter, disposable);
    }

    public AttachObservable(DeferredMapper dependencies) {
        this.dependencies = dependencies;
    }
}
