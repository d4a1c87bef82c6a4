/*
 * Applies one lens request to the core and yields true when the response carries a file or content
 * URI that could be handed to the core, otherwise false. Callers reach applyFilter through apply
 * or invoke directly, or through createSingle and toObservable. When config.started is set, none
 * of the core work runs and the result is false. A call is timed only while at least one
 * RunningStats listener is registered, and observeStatistics builds a stream over those listeners.
 */
package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.belrorix.camerakit.internal.jl4;
import com.belrorix.camerakit.internal.tl4;
import com.belrorix.camerakit.internal.wq8;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * {@link LensResolver} that applies a single filter request to the core and maps the result into a
 * {@code Boolean} value. Reports the latency of each application to the registered listeners.
 */
@SuppressWarnings("GrazieInspection")
public final class DefaultFilterApplicator implements LensResolver {

    public final LensEngine config;
    public final tl4 core;
    /**
     * Copy-on-write, so the timing loop in applyFilter iterates over a snapshot while listeners
     * are added or removed on other threads.
     */
    public final CopyOnWriteArrayList<RunningStats> listeners;
    public final Clock2 clock;
    public final QualifiedSchedulers schedulers;

    public DefaultFilterApplicator(LensEngine config, boolean redirectsAfterApply,
            String label, boolean trace, Object defaultValue, tl4 core) {
        this.config = config;
        this.core = core;
        this.listeners = new CopyOnWriteArrayList<>();
        this.clock = config.getClock();
        this.schedulers = config.getQualifiedSchedulers();
    }

    /**
     * Observe statistics of this operation, collected in windows of {@code stepSize}.
     */
    @Override
    public Observable2<Statistic> observeStatistics(long stepSize, TimeUnit timeUnit) {
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        Observable2 statistics = Observable2.create(new FilterStatisticsSource<>(this))
                .flatMap(new IntervalAccumulatorMapper<>(this, stepSize, timeUnit));
        Preconditions6.checkNotNullExpressionValue(statistics, "Observable.create<Statis\u2026tor() }\n                }");
        return statistics;
    }

    /**
     * Expects a wq8 whose l is the FilterRequest and whose m is its Response2; any other type
     * fails with ClassCastException. Must run on the thread recorded in the engine's CoreHandle.
     */
    public final Object applyFilter(Object request) {
        long startTime;
        // The clock is read only when someone listens; otherwise startTime stays 0 and is not
        // used.
        boolean measuresTime = !listeners.isEmpty();
        if (measuresTime) {
            startTime = clock.now(TimeUnit.MILLISECONDS);
        } else {
            startTime = 0L;
        }
        Boolean it = null;
        if (!config.started) {
            ValueMaterializer engineHolder = config.engineHolder;
            CoreHandle handle = engineHolder.lazyHolder.getValue();
            long threadId = handle.threadId;
            Thread thread = Thread.currentThread();
            Preconditions6.checkNotNullExpressionValue(thread, "currentThread()");
            // Work is tied to the thread id stored in the handle, and a call from any other thread
            // throws IllegalStateException before the core manager is touched.
            if (threadId != thread.getId()) {
                Thread currentThread = Thread.currentThread();
                Preconditions6.checkNotNullExpressionValue(currentThread, "currentThread()");
                String message = "Called on a thread with id [" + currentThread.getId()
                        + "] while expecting id [" + handle.threadId + "]";
                throw new IllegalStateException(message);
            }
            LSCoreManagerWrapper coreManager = handle.core;
            // Pending work held by the engine holder is drained into the core manager before the
            // new request is sent.
            ValueMaterializer.drainPending(engineHolder, coreManager);
            wq8 pair = (wq8) request;
            FilterRequest requestToUse = (FilterRequest) pair.l;
            Response2 response = (Response2) pair.m;
            // The request is sent to the session's payload target as a one-element list before the
            // lens is applied.
            PayloadSender.sendPayload(core.m.payloadTarget, ArrayLists.listOf(new FilterRequest[]{requestToUse}), null, 2, null);
            DefaultsHolder source = response.uri;
            jl4 lensApplier = new jl4(coreManager, requestToUse, response, this);
            String lensUri;
            // A FileSource is turned into a URI string by FileUris, and a ContentUri supplies its
            // own. Both are passed to jl4.a and give true; any other source type gives false
            // without calling the applier.
            if (source instanceof FileSource) {
                lensUri = FileUris.toUri((FileSource) source);
                lensApplier.a(lensUri);
                it = true;
            } else if (source instanceof ContentUri) {
                lensUri = ((ContentUri) source).getUri();
                lensApplier.a(lensUri);
                it = true;
            } else {
                Objects.toString(requestToUse);
                Objects.toString(source);
                it = false;
            }
        }

        // it is still null only on the started path, which maps to false.
        if (it == null) {
            it = false;
        }
        // Elapsed milliseconds are added to every listener, on the started path too; an exception
        // thrown above skips this.
        if (measuresTime) {
            long elapsed = clock.now(TimeUnit.MILLISECONDS) - startTime;
            for (RunningStats statistics : listeners) {
                statistics.add(elapsed);
            }
        }

        return it;
    }

    @Override
    public final Observable2 toObservable(Object request) {
        Observable2 observable = createSingle(request).toObservable();
        Preconditions6.checkNotNullExpressionValue(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public final Observable createSingle(Object input) {
        Observable single;
        // A started engine gets an immediate false, matching applyFilter's result on that path;
        // otherwise a SingleCreate is built around a FilterSource holding this applicator and the
        // input.
        if (config.started) {
            single = Observable.just(Boolean.FALSE);
            Preconditions6.checkNotNullExpressionValue(single, "Single.just(defaultValue)");
        } else {
            FilterSource source = new FilterSource<>(this, input);
            single = new SingleCreate<>(source);
            Preconditions6.checkNotNullExpressionValue(single, "Single.create { emitter \u2026 })\n                    }");
        }

        return single;
    }

    @Override
    public Object invoke(Object request) {
        return apply(request);
    }

    @Override
    public Object apply(Object request) {
        return applyFilter(request);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public String toString() {
        return "Operation[name: DefaultFilterApplicator#applyFilter, defaultValue: " + false + ", trace: true]";
    }
}
