/*
 * On subscription, pairs the subject with the observable, maps the pairs through a
 * ClassKeyedCompletableMapper built from this source, and subscribes to the resulting completable.
 * The completable is wrapped twice in PeekCompletable with no-op consumers and empty tasks, so the
 * wrappers add no side effects. The subscription's Disposable is handed to the emitter.
 */
package app.lens;

import com.belrorix.camerakit.internal.DisposableEmitter;
import com.belrorix.camerakit.internal.DisposableHelper;

import java.util.Map;

public final class ImageLoadSource implements ResultCallback8 {
    @Override
    public final void onResult(Callback5 emitter) {
        NullChecks.checkParameter(emitter, "emitter");
        // The mapper receives this, so it has access to the subject, observable and map held here.
        CompletableStream completable = SourcePairing.INSTANCE.zipPair(this.subject, this.observable).flatMapCompletable(new ClassKeyedCompletableMapper<>(this));
        BiConsumerHelper biConsumerHelper = BiConsumerHelper.INSTANCE;
        ValueConsumer<Object> noOpConsumer = Functions.NOOP_CONSUMER;
        TaskAction emptyTask = Functions.EMPTY_TASK;
        TaskAction lastTask;
        PeekCompletable peeked = new PeekCompletable(completable, biConsumerHelper, noOpConsumer, emptyTask, emptyTask, emptyTask, lastTask = emptyTask);
        NoOpRunnable4 noOpRunnable = NoOpRunnable4.INSTANCE;
        Disposable dispose = new PeekCompletable(peeked, noOpConsumer, noOpConsumer, lastTask, emptyTask, emptyTask, noOpRunnable).subscribe();
        // Binding the Disposable to the emitter ties the inner subscription's lifetime to the
        // caller's.
        DisposableHelper.setDisposable((DisposableEmitter) emitter, dispose);
    }

    public ImageLoadSource(SerializedSubject subject, Observable2 observable, Map map) {
        this.subject = subject;
        this.observable = observable;
        this.map = map;
    }
    public final SerializedSubject subject;
    public final Observable2 observable;
    public final Map map;
}
