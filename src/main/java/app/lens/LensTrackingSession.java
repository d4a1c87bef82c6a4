/*
 * Runs a lens analytics session. getScheduler creates a fresh PublishSubject4, switches lens-core
 * updates through a LensSelector that holds this session and that subject, and sends each
 * resulting event to AnalyticsEventConsumer. Nothing is torn down until the returned Disposable is
 * disposed; disposing it runs ActionCompletionTask with the subject and a DelayedDisposable that
 * wraps the subscription with the minimum swipe duration and the io scheduler. getObservable wraps
 * this session through ObservableFactory.fromSource. Every constructor input except the long
 * duration must be non-null.
 */
package app.lens;

import com.belrorix.camerakit.internal.jx0;

import java.util.concurrent.TimeUnit;

public final class LensTrackingSession implements LensSource {
    public final Observable<LensCore> observableLensCore;
    public final Observable<CameraLifecycleEvent> cameraLifecycle;
    public final Observable<LensLoadingLatency> lensLoadingLatency;
    public final ValueConsumer6<TimestampedEvent> businessMetricEventReporter;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final Clock2 wallClock;
    public final Clock2 systemClock;
    /**
     * Read together with minSwipeDurationTimeUnit, so 2 with SECONDS and 2000 with MILLISECONDS
     * describe the same span.
     */
    public final long minSwipeDurationMs;
    public final TimeUnit minSwipeDurationTimeUnit;

    @Override
    public Observable<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public Disposable getScheduler() {
        // A new subject is made on each call, so each session returned here has its own signal,
        // shared only by its LensSelector and its completion task.
        PublishSubject4 subject = new PublishSubject4<>();
        Preconditions6.describe(subject, "PublishSubject.create<Unit>()");
        Observable lensEvents = this.observableLensCore.switchMap(new LensSelector<>(this, subject));
        Preconditions6.describe(lensEvents, "observableLensCore\n     …          }\n            }");
        jx0 debugTag = jx0.LOOKSERY;
        // Errors go to Functions.ERROR_CONSUMER, completion runs Functions.EMPTY_TASK, and the
        // subscribe callback goes to Functions.NOOP_CONSUMER.
        Disposable subscription = lensEvents.subscribe(new AnalyticsEventConsumer<>(this), Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
        Preconditions6.describe(subscription, "observableLensCore\n     …         ))\n            }");
        long j = this.minSwipeDurationMs;
        TimeUnit timeUnit = this.minSwipeDurationTimeUnit;
        Scheduler provideIo = this.qualifiedSchedulers.provideIo();
        Preconditions6.checkNotNull(subscription, "$this$disposeWithDelay");
        Preconditions6.checkNotNull(timeUnit, "timeUnit");
        Preconditions6.checkNotNull(provideIo, "scheduler");
        // The delay uses the stored duration and unit as they are; for example, 500 with
        // MILLISECONDS passes through unchanged, with the io scheduler taken from
        // qualifiedSchedulers.
        DelayedDisposable delayedDisposable = new DelayedDisposable(subscription, provideIo, j, timeUnit);
        // The subscription is not disposed directly; it is reached only through the delayed
        // wrapper inside the completion task.
        Disposable fromAction = Disposables.fromAction(new ActionCompletionTask(subject, delayedDisposable));
        Preconditions6.describe(fromAction, "Disposables.fromAction {…ption.dispose()\n        }");
        return fromAction;
    }

    /**
     * minSwipeDuration is stored without any range check, and its meaning depends entirely on the
     * unit passed alongside it.
     */
    public LensTrackingSession(Observable<LensCore> observableLensCore, Observable<CameraLifecycleEvent> cameraLifecycle, Observable<LensLoadingLatency> lensLoadingLatency, ValueConsumer6<TimestampedEvent> businessMetricEventReporter, QualifiedSchedulers qualifiedSchedulers, Clock2 wallClock, Clock2 systemClock, long minSwipeDuration, TimeUnit minSwipeDurationTimeUnit) {
        Preconditions6.checkNotNull(observableLensCore, "observableLensCore");
        Preconditions6.checkNotNull(cameraLifecycle, "cameraLifecycle");
        Preconditions6.checkNotNull(lensLoadingLatency, "lensLoadingLatency");
        Preconditions6.checkNotNull(businessMetricEventReporter, "businessMetricEventReporter");
        Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkNotNull(wallClock, "wallClock");
        Preconditions6.checkNotNull(systemClock, "systemClock");
        Preconditions6.checkNotNull(minSwipeDurationTimeUnit, "minSwipeDurationTimeUnit");
        this.observableLensCore = observableLensCore;
        this.cameraLifecycle = cameraLifecycle;
        this.lensLoadingLatency = lensLoadingLatency;
        this.businessMetricEventReporter = businessMetricEventReporter;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.wallClock = wallClock;
        this.systemClock = systemClock;
        this.minSwipeDurationMs = minSwipeDuration;
        this.minSwipeDurationTimeUnit = minSwipeDurationTimeUnit;
    }
}
