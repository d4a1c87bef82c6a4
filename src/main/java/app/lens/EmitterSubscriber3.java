package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class EmitterSubscriber3<T> implements EmitterSource<RunningStats> {
    public final DefaultMultiFilterApplicator subscriber;

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        final RunningStats listener = new RunningStats();
        ce8<RunningStats> observer = (ce8) emitter;
        if (!observer.o()) {
            final RemoveListenerTask3 removeListenerTask = new RemoveListenerTask3(this, listener);
            z18.b(observer, DisposableFactory.fromAction(removeListenerTask));
            this.subscriber.listeners.add(listener);
        }

        if (!observer.o()) {
            observer.a(listener);
        }

    }

    public EmitterSubscriber3(DefaultMultiFilterApplicator subscriber) {
        this.subscriber = subscriber;
    }
}
