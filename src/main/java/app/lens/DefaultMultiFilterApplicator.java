/*
 * Applies a batch of lens requests to the core as one combined complex effect and returns the
 * requests that were applied. Requests whose response has a file or content URI go into a
 * CombinedComplexEffectDescriptor. Then the session manager is updated, the effect is applied
 * synchronously or asynchronously, and serialized data and shapes are restored. Finally the
 * responses' disposables are registered with the lens event sink. When config.started is set, or
 * no request has a usable URI, the result is gs8.l instead.
 */
package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.domain.CombinedComplexEffectDescriptor;
import com.looksery.sdk.domain.ComplexEffectFormat;
import com.belrorix.camerakit.internal.gs8;
import com.belrorix.camerakit.internal.mm4;
import com.belrorix.camerakit.internal.wq8;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * {@link LensResolver} that applies a combined set of filter requests to the core and returns the
 * applied requests. Reports the latency of each application to the registered listeners.
 */
@SuppressWarnings("GrazieInspection")
public final class DefaultMultiFilterApplicator implements LensResolver {

    public final LensEngine config;
    public final mm4 core;
    /**
     * Copy-on-write, so the timing loop reads a snapshot while listeners change on other threads.
     */
    public final CopyOnWriteArrayList<RunningStats> listeners;
    public final Clock2 clock;
    public final QualifiedSchedulers schedulers;

    public DefaultMultiFilterApplicator(LensEngine config, boolean redirectsAfterApply,
            String label, boolean trace, Object defaultValue, mm4 core) {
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
        Observable2 statistics = Observable2.create(new FiltersStatisticsSource<>(this))
                .flatMap(new IntervalTickMapper<>(this, stepSize, timeUnit));
        Preconditions6.checkNotNullExpressionValue(statistics, "Observable.create<Statis\u2026tor() }\n                }");
        return statistics;
    }

    @SuppressWarnings("unchecked")
    public final Object applyFilters(Object request) {
        long startTime;
        boolean measuresTime = !listeners.isEmpty();
        if (measuresTime) {
            startTime = clock.now(TimeUnit.MILLISECONDS);
        } else {
            startTime = 0L;
        }
        Object it = null;
        if (!config.started) {
            ValueMaterializer engineHolder = config.engineHolder;
            CoreHandle handle = engineHolder.lazyHolder.getValue();
            long threadId = handle.threadId;
            Thread thread = Thread.currentThread();
            Preconditions6.checkNotNullExpressionValue(thread, "currentThread()");
            // A call from any thread other than the handle's throws IllegalStateException before
            // the core is touched.
            if (threadId != thread.getId()) {
                Thread currentThread = Thread.currentThread();
                Preconditions6.checkNotNullExpressionValue(currentThread, "currentThread()");
                String message = "Called on a thread with id [" + currentThread.getId()
                        + "] while expecting id [" + handle.threadId + "]";
                throw new IllegalStateException(message);
            }
            LSCoreManagerWrapper coreManager = handle.core;
            ValueMaterializer.drainPending(engineHolder, coreManager);
            LinkedHashMap<FilterRequest, Response2> responses =
                    (LinkedHashMap<FilterRequest, Response2>) ((wq8) request).m;
            // Only requests with a usable URI end up here, so this list can be shorter than
            // responses.
            ArrayList<FilterRequest> requests = new ArrayList<>(responses.size());
            CombinedComplexEffectDescriptor.Builder combinedEffectsBuilder = CombinedComplexEffectDescriptor.newBuilder();
            Preconditions6.checkNotNullExpressionValue(responses, "responses");
            for (Map.Entry<FilterRequest, Response2> entry : responses.entrySet()) {
                FilterRequest requestToUse = entry.getKey();
                Response2 response = entry.getValue();
                DefaultsHolder source = response.uri;
                String lensUri;
                // Responses whose source is neither FileSource nor ContentUri get no URI and are
                // left out of the effect. Their disposables are still registered below.
                if (source instanceof FileSource) {
                    lensUri = FileUris.toUri((FileSource) source);
                } else if (source instanceof ContentUri) {
                    lensUri = ((ContentUri) source).getUri();
                } else {
                    lensUri = null;
                }
                if (lensUri != null) {
                    Preconditions6.checkNotNullParameter(requests, "$this$lastOrNull");
                    FilterRequest last = requests.isEmpty() ? null : requests.get(requests.size() - 1);
                    // Each accepted request must share the async flag of the one before it, so the
                    // last request's flag speaks for the batch. Example: A (async) then B (sync)
                    // throws IllegalArgumentException while B is checked, before B is added.
                    if (last != null && last.async != requestToUse.async) {
                        throw new IllegalArgumentException(("All requests must have same `async` flag! " + last + " and " + requestToUse + " have different!"));
                    }

                    requests.add(requestToUse);
                    LensSessionManager manager = core.m;
                    Preconditions6.checkNotNullExpressionValue(combinedEffectsBuilder, "combinedEffectsBuilder");
                    boolean isSingleFile = response.isSingleFile;
                    // A single-file response is passed as an archive, anything else as a
                    // directory.
                    ComplexEffectFormat format = isSingleFile ? ComplexEffectFormat.ARCHIVE : ComplexEffectFormat.DIRECTORY;

                    LensEffectConfigurator configurator = new LensEffectConfigurator(manager, requestToUse);
                    // The effect is keyed by the request's id value; the configurator gets the
                    // session manager and the request.
                    combinedEffectsBuilder.withEffect(requestToUse.id.value, lensUri, format, configurator);
                }
            }
            // Collects accepted requests whose shape array equals ShapeDefaults.DEFAULT_SHAPE
            // element by element. Only these are sent as payload and get the serialized-data
            // listener.
            ArrayList<FilterRequest> renderInformation = new ArrayList<>();
            for (FilterRequest filterRequest : requests) {
                if (Arrays.equals(filterRequest.renderInfo.shape, ShapeDefaults.DEFAULT_SHAPE)) {
                    renderInformation.add(filterRequest);
                }
            }
            // Sent even when the list is empty, including when no request was accepted.
            PayloadSender.sendPayload(core.m.payloadTarget, renderInformation, null, 2, null);
            // With no accepted request nothing is applied and the result is gs8.l.
            if (!requests.isEmpty()) {
                LensSessionManager manager = core.m;
                // A set, so duplicate id values collapse to one entry before the disabled ids are
                // replaced.
                HashSet ids = new HashSet<>(requests.size());
                for (FilterRequest filterRequest : requests) {
                    ids.add(filterRequest.id.value);
                }
                LensSessionManager.replaceDisabledLensIds(manager, ids);
                requests.size();
                responses.size();
                // Listeners receive InitiatedEvent with the accepted requests before the effect is
                // applied.
                core.m.lifecycleSubject.emit(new InitiatedEvent(requests));
                coreManager.setInitializationEffectEnabled(false);
                CombinedComplexEffectDescriptor descriptor = combinedEffectsBuilder.build();
                requests.toString();
                // All accepted requests share one async flag, so the last one picks the apply call
                // for the whole descriptor.
                if (((FilterRequest) Collections2.last(requests)).async) {
                    coreManager.applyComplexEffectsAsync(descriptor);
                } else {
                    coreManager.applyComplexEffects(descriptor);
                }
                if (!renderInformation.isEmpty()) {
                    coreManager.setSerializedDataListener(new SerializedDataUpdater(renderInformation, this));
                }
                // Only the first request carrying serialized data is restored; later ones are
                // ignored. Its bytes are decoded with Encodings.CHARSET.
                FilterRequest serializedRequest = null;
                for (FilterRequest filterRequest : requests) {
                    if (filterRequest.serializedData != null) {
                        serializedRequest = filterRequest;
                        break;
                    }
                }
                if (serializedRequest != null) {
                    byte[] serializedDataBytes = serializedRequest.serializedData;
                    if (serializedDataBytes != null) {
                        Charset charset = Encodings.CHARSET;
                        coreManager.restoreSerializedData(new String(serializedDataBytes, charset));
                    }
                }
                // A shape is set per effect id for every request with a non-null shape, including
                // those equal to the default shape.
                for (FilterRequest filterRequest : requests) {
                    float[] floats = filterRequest.renderInfo.shape;
                    if (floats != null) {
                        coreManager.setEffectShape(filterRequest.id.value, floats);
                    }
                }
                LensDisposableRegistry sink = core.m.lensEventSink;
                Set<Map.Entry<FilterRequest, Response2>> entries = responses.entrySet();
                Preconditions6.checkNotNullExpressionValue(entries, "responses.entries");
                // Sized through MapCapacity.of from sizeOrDefault(entries, 10), with a floor of
                // 16.
                int capacity = MapCapacity.of(CollectionSizes.sizeOrDefault(entries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // Keys are id values, so two responses with the same id keep only the later
                // entry's disposables. Every response is included, even those skipped for lacking
                // a URI.
                LinkedHashMap disposables = new LinkedHashMap<>(capacity);
                for (Map.Entry<FilterRequest, Response2> entry : entries) {
                    disposables.put(entry.getKey().id.value, SetUtils.disposablesOf(entry.getValue()));
                }
                Preconditions6.checkNotNullParameter(disposables, "disposablesMap");
                if (!disposables.isEmpty()) {
                    // Registration holds the sink's monitor, so this batch's entries go in as one
                    // step relative to other code locking the sink.
                    synchronized (sink) {
                        for (Map.Entry entry : (Set<Map.Entry>) disposables.entrySet()) {
                            sink.register((String) entry.getKey(), (Set) entry.getValue());
                        }
                    }
                }
                it = requests;
            } else {
                it = gs8.l;
            }
        }

        // On the started path it is still null and becomes gs8.l, the same default createSingle
        // uses.
        if (it == null) {
            it = gs8.l;
        }
        // Elapsed milliseconds go to each listener; an exception thrown above skips this.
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
        // A started engine yields gs8.l at once; otherwise Observable.create wraps a ListSource
        // holding this applicator and the input.
        if (config.started) {
            single = Observable.just(gs8.l);
            Preconditions6.checkNotNullExpressionValue(single, "Single.just(defaultValue)");
        } else {
            single = Observable.create(new ListSource<>(this, input));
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
        return applyFilters(request);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public String toString() {
        return "Operation[name: DefaultFilterApplicator#applyFilters, defaultValue: " + gs8.l + ", trace: true]";
    }
}
