package app.lens;

import androidx.lifecycle.Lifecycle;

import com.belrorix.camerakit.common.EmittingLifecycleObserver;
import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

import java.lang.ref.WeakReference;

public final class LifecycleEventSource<T> implements ThrowingConsumer<Lifecycle.Event> {

    public final WeakReference lifecycleRef;

    @Override
    public final void subscribe(TypedStream<Lifecycle.Event> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        Lifecycle lifecycle = (Lifecycle) this.lifecycleRef.get();
        ce8<Lifecycle.Event> typedStream = (ce8) emitter;
        if (!typedStream.o() && lifecycle != null) {
            ThreadChecks.verifyThread(null, 1, null);
            EmittingLifecycleObserver observer = new EmittingLifecycleObserver(emitter);
            lifecycle.a(observer);
            // Removes the observer again once the emitter is disposed.
            z18.b(typedStream, Disposables.fromAction(new ObserverRemovalAction(lifecycle, observer)));
        }
    }

    public LifecycleEventSource(WeakReference lifecycleRef) {
        this.lifecycleRef = lifecycleRef;
    }
}
