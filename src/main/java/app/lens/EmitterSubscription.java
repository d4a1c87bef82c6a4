package app.lens;

import com.belrorix.camerakit.internal.LensStateEmitter;
import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.z18;

public final class EmitterSubscription<T> implements fn2<ti0> {
    public final Object argument;
    public final SourceHolder source;

    public EmitterSubscription(SourceHolder sourceHolder, Object obj) {
        this.source = sourceHolder;
        this.argument = obj;
    }

    @Override
    public final void a(fy1<ti0> emitter) {
        ol5.i(emitter, "emitter");
        gk8<ti0> singleEmitter = (gk8) emitter;
        if (!singleEmitter.o()) {
            z18.b(singleEmitter, LensEngine.runWhenReady(this.source.engine, new LensStateEmitter(this, emitter)));
        }
    }
}
