/*
 * On subscription, wraps a CompletionAction over this instance in a disposable through bz6.c. It
 * then hands that disposable to the emitter through z18.b.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class SourceEmitter<T> implements ThrowingConsumer<StateStream> {
    public final StateStream source;

    @Override
    public final void a(TypedStream<StateStream> emitter) {
        Preconditions6.i(emitter, "emitter");
        kn6 d = bz6.c(new CompletionAction(this));
        z18.b((ce8) emitter, d);
    }

    public SourceEmitter(StateStream source) {
        this.source = source;
    }
}
