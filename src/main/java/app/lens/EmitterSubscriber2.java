/*
 * On each subscription it creates a fresh RunningStats, records it in the shared
 * FilterApplicator.activeStats, and emits it once to the subscriber.
 */
package app.lens;

import com.belrorix.camerakit.internal.DisposableReferences;
import com.belrorix.camerakit.internal.EmitterObserver;

public final class EmitterSubscriber2<T> implements ThrowingConsumer<RunningStats> {
    public final FilterApplicator subscriptions;

    public EmitterSubscriber2(FilterApplicator filterApplicator) {
        this.subscriptions = filterApplicator;
    }

    @Override
    public final void subscribe(TypedStream<RunningStats> emitter) {
        RunningStats stats = new RunningStats();
        EmitterObserver<RunningStats> observer = (EmitterObserver) emitter;
        if (!observer.isDisposed()) {
            // The disposal action is attached before the stats are added, so disposing the emitter
            // later runs RemoveListenerAction2 with this exact instance.
            DisposableReferences.set(observer, DisposableFactory.fromAction(new RemoveListenerAction2(this, stats)));
            this.subscriptions.activeStats.add(stats);
        }
        // The check is repeated because the subscriber may dispose between the two steps. A
        // disposed emitter receives nothing.
        if (!observer.isDisposed()) {
            observer.onNext(stats);
        }
    }
}
