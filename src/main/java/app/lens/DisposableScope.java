package app.lens;

import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.internal.z18;

import java.io.Closeable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DisposableScope implements Closeable {
    public final DisposableHolder disposables = new DisposableHolder(Disposables.empty());
    public final AtomicBoolean closed = new AtomicBoolean();

    public abstract DisposableContainer reportingDisposables();

    static {
        new DisposableScopeCompanion();
    }

    public final <T> ValueConsumer6<T> obtain(Class<T> cls) {
        Preconditions6.checkNotNullParameter(cls, "clazz");
        MetricsComponent component = (MetricsComponent) this;
        Object factory = component.reporterFactory;
        // Creates the reporter factory once; the marker object stands for "not yet created".
        if (factory instanceof UninitializedMarker) {
            synchronized (factory) {
                Object current = component.reporterFactory;
                if (current instanceof UninitializedMarker) {
                    Map objectQueueLeasers = component.objectQueueLeasers();
                    EventReporterTrigger eventReporterTrigger = component.eventReporterTrigger();
                    DisposableContainer reportingDisposables = component.reportingDisposables();
                    SchedulersProvider schedulersProvider = ((SessionSettings) component.settings).getSchedulers();
                    hx0 attributedFeature = ((SessionSettings) component.settings).attributedFeature;
                    Preconditions6.checkNotNullParameter(objectQueueLeasers, "objectQueueLeasers");
                    Preconditions6.checkNotNullParameter(eventReporterTrigger, "eventReporterTrigger");
                    Preconditions6.checkNotNullParameter(reportingDisposables, "reportingDisposables");
                    Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
                    FeatureTag tag = attributedFeature.a("");
                    LimitedScheduler scheduler = SchedulerWrappers.wrap(((DefaultSchedulersProvider) schedulersProvider).scheduleAt(tag).provideBackground(), 1, null, 2, null);
                    current = new EventReporterFactory(objectQueueLeasers, tag, scheduler, reportingDisposables, eventReporterTrigger);
                    component.reporterFactory = LazyChecks.reentrantCheck(component.reporterFactory, current);
                }
                factory = current;
            }
        }
        EventReporterFactory reporterFactory = (EventReporterFactory) factory;
        Preconditions6.checkNotNullParameter(cls, "clazz");
        return new TypedEventConsumer(reporterFactory, cls);
    }

    @Override
    public void close() {
        if (this.closed.compareAndSet(false, true)) {
            Completable wl = Completable.fromRunnable(new ScopeCloseAction(this));
            Preconditions6.checkNotNullExpressionValue(wl, "Completable.fromRunnable…ion)}ms].\")\n            }");
            MetricsComponent bVar = (MetricsComponent) this;
            FeatureTag tag = ((SessionSettings) bVar.settings).attributedFeature.a("");
            FeatureSchedulers schedulers = ((DefaultSchedulersProvider) ((SessionSettings) bVar.settings).getSchedulers()).scheduleAt(tag);
            Completable closeOnIo = wl.runOn(schedulers.provideIo());
            Object flush = bVar.flushCompletable;
            // Creates the flush completable once; the marker object stands for "not yet created".
            if (flush instanceof UninitializedMarker) {
                synchronized (flush) {
                    Object current = bVar.flushCompletable;
                    if (current instanceof UninitializedMarker) {
                        current = FlushCompletables.create(bVar.pendingEvents(), bVar.flushSettings, ((SessionSettings) bVar.settings).getSchedulers(), ((SessionSettings) bVar.settings).attributedFeature);
                        bVar.flushCompletable = LazyChecks.reentrantCheck(bVar.flushCompletable, current);
                    }
                    flush = current;
                }
            }
            Subscription subscription = closeOnIo.then((Completable) flush).start();
            z18.b(this.disposables.disposable, subscription);
        }
    }
}
