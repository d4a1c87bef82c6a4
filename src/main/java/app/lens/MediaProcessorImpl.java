/*
 * Attaches a media input in one of two modes, chosen at construction by the synchronous flag. In
 * synchronous mode, o stores the single input in currentInput while holding lock and signals
 * inputAvailable. Otherwise, o pairs lens cores with relay requests and switch-maps each pair
 * through a mapper that holds the input, returning the subscription as a Closeable. loadLenses
 * builds a stream from a source that holds this processor, subscribes it on the qualified
 * scheduler and switch-maps it by the query criteria. start subscribes to lens cores and maps each
 * one with this processor.
 */
package app.lens;

import com.belrorix.camerakit.MediaProcessor;
import com.belrorix.camerakit.Source;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class MediaProcessorImpl implements MediaProcessor, LensLoader2, LensSource {

    public final EventStream<LensCore> observableLensCore;
    public final boolean synchronous;
    public final QualifiedSchedulers qualifiedSchedulers;
    /**
     * Read through getValue, and cast to RequestRelay only on the asynchronous path of o.
     */
    public final LazyValue requestRelay;
    /**
     * Holds the one attached input in synchronous mode. Null means no input is attached.
     */
    public final AtomicReference<MediaProcessor.Input> currentInput;
    public final ReentrantLock lock;
    /**
     * Bound to lock, so it may be awaited or signalled only while lock is held.
     */
    public final Condition inputAvailable;
    public final Source<MediaProcessor> mediaProcessorSource;

    @Override
    public Closeable o(MediaProcessor.Input input) {
        Closeable closeable;
        Preconditions6.checkParameterNotNull(input, "input");
        if (this.synchronous) {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // Setting the value from null fails when an input is already stored, so a second
                // attach throws instead of replacing the first.
                if (!this.currentInput.compareAndSet(null, input)) {
                    throw new IllegalStateException("MediaProcessor does not support multiple concurrent inputs.");
                }
                // Wakes every thread waiting on inputAvailable. It is called while the lock is
                // held, as Condition requires.
                this.inputAvailable.signalAll();
            } finally {
                reentrantLock.unlock();
            }
            // The handle is built from this processor and the input, after the lock has been
            // released.
            closeable = new RegistryHandle(this, input);
        } else {
            SourcePairing pairing = SourcePairing.INSTANCE;
            EventStream<LensCore> lensCores = this.observableLensCore;
            RequestRelay relay = (RequestRelay) this.requestRelay.getValue();
            // getClass serves only to throw a NullPointerException if the relay is null.
            relay.getClass();
            RelayStream requests = new RelayStream<>(relay);
            Preconditions6.checkExpressionNotNull(requests, "requestRelay.toObservable()");
            pairing.getClass();
            EventStream combined = EventStream.combineLatest(lensCores, requests, PairCombiner4.INSTANCE);
            // Each combined pair is mapped with the same input, and switchMap keeps only the
            // mapping for the latest pair active.
            SubscriptionHandle subscription = combined.switchMap(
                    new MediaPickerRequestMapper2<>(input)).subscribe();
            Preconditions6.checkExpressionNotNull(subscription, "Observables.combineLates…             .subscribe()");
            // Closing the returned value disposes the subscription, which is how a caller detaches
            // in asynchronous mode.
            closeable = DisposableCloseables.asCloseable(subscription);
        }
        return closeable;
    }

    public MediaProcessorImpl(
            Source<MediaProcessor> mediaProcessorSource,
            EventStream<LensCore> observableLensCore,
            boolean synchronous,
            QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkParameterNotNull(mediaProcessorSource, "mediaProcessorSource");
        Preconditions6.checkParameterNotNull(observableLensCore, "observableLensCore");
        Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        this.mediaProcessorSource = mediaProcessorSource;
        this.observableLensCore = observableLensCore;
        this.synchronous = synchronous;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.currentInput = new AtomicReference<>();
        this.lock = new ReentrantLock();
        // Created from lock so that signalling in o and waiting share one monitor.
        this.inputAvailable = this.lock.newCondition();
        this.requestRelay = LazyFactory.createLazyDefault(com.belrorix.camerakit.internal.jc0.m);
    }

    @Override
    public EventStream<MediaLoadResult> loadLenses(ProviderBase baseView) {
        Preconditions6.checkParameterNotNull(baseView, "queryCriteria");
        // The source receives this processor, and work is subscribed on the scheduler from
        // qualifiedSchedulers. Each emission is switch-mapped using the given criteria.
        EventStream stream =
                EventStream.create(
                                new ValueAwaitingSource(this))
                        .subscribeOn(this.qualifiedSchedulers.scheduler())
                        .switchMap(new EventStreamMapper(baseView));
        Preconditions6.checkExpressionNotNull(
                stream,
                "Observable.create<MediaP…          }\n            }");
        return stream;
    }

    @Override
    public EventStream<Object> observeChanges() {
        return LensSourceStreams.observe(this);
    }

    @Override
    public SubscriptionHandle start() {
        // The caller owns the returned handle. Until it is disposed, each lens core emission is
        // switch-mapped through LensCoreMapper3 with this processor.
        SubscriptionHandle subscription =
                this.observableLensCore
                        .switchMap(new LensCoreMapper3(this))
                        .subscribe();
        Preconditions6.checkExpressionNotNull(subscription, "observableLensCore\n     …\n            .subscribe()");
        return subscription;
    }
}
