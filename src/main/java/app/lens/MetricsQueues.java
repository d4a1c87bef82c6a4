package app.lens;

import com.belrorix.camerakit.internal.AttributedFeature;
import com.belrorix.camerakit.internal.CachedQueueTransformer;
import com.belrorix.camerakit.internal.FileBackedStoreFactory;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MetricsQueues {
    public static final MetricsQueues INSTANCE = new MetricsQueues();

    public static final Map<Class<?>, FileQueue<Object>> createQueues(File storageDirectory, Map<Class<?>, EventHandler<Object>> eventHandlers) {
        try {
            Preconditions6.checkNotNull(storageDirectory, "storageDirectory");
            Preconditions6.checkNotNull(eventHandlers, "eventHandlers");
            Iterable iterable = eventHandlers.entrySet();
            int capacity = MapSizing.capacity(IterableSizes.sizeOrDefault(iterable, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap queues = new LinkedHashMap(capacity);
            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                Class type = (Class) entry.getKey();
                EventHandler handler = (EventHandler) entry.getValue();
                if (!storageDirectory.exists() && !storageDirectory.mkdirs()) {
                    throw new IOException("Failed to create event queue storage directory at: " + storageDirectory);
                }
                CodecAdapter codec = new CodecAdapter(handler);
                String fileName = handler.name + "-queue.bin";
                File queueFile = new File(storageDirectory, fileName);
                File lockFile = new File(storageDirectory, fileName + ".lock");
                FileBackedStoreFactory store = new FileBackedStoreFactory(queueFile, codec);
                queues.put(type, new FileQueue<>(handler.name, lockFile, new CachedQueueTransformer(store, queueFile, handler)));
            }
            return queues;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Map<Class<?>, Completable> createPublishActions(Map<Class<?>, EventHandler<Object>> eventHandlers, Map<Class<?>, FileQueue<Object>> objectQueueLeasers, CameraCallback schedulersProvider, AttributedFeature attributedFeature) {
        Preconditions6.checkNotNull(eventHandlers, "eventHandlers");
        Preconditions6.checkNotNull(objectQueueLeasers, "objectQueueLeasers");
        Preconditions6.checkNotNull(schedulersProvider, "schedulersProvider");
        Preconditions6.checkNotNull(attributedFeature, "attributedFeature");
        FeatureAttribution attribution = attributedFeature.withTag("");
        QualifiedSchedulers schedulers = ((ScheduledExecutor) schedulersProvider).scheduleAt(attribution);
        Iterable iterable = eventHandlers.entrySet();
        int capacity = MapSizing.capacity(IterableSizes.sizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            Class type = (Class) entry.getKey();
            EventHandler handler = (EventHandler) entry.getValue();
            Observable subscribed = Observable.I(new MetricsEventSource<>(type, handler, objectQueueLeasers, attribution, schedulers)).T(schedulers.queueScheduler());
            ConsumerWrapper2 onSubscribe = new ConsumerWrapper2<>(handler);
            Task emptyTask = Functions.c;
            Observable leased = subscribed.B(onSubscribe, emptyTask);
            LoggingRunnable onDispose = new LoggingRunnable(handler);
            ValueConsumer2<Object> noOp = Functions.d;
            Observable limited = leased.B(noOp, onDispose).d(1).E0(1L, TimeUnit.SECONDS, schedulers.timerScheduler()).M(1L);
            ObservableAdapter adapter = new ObservableAdapter<>(limited);
            IgnoreErrorConsumer ignoreError = IgnoreErrorConsumer.INSTANCE;
            linkedHashMap.put(type, new CompletableBuilder(adapter, noOp, ignoreError, emptyTask, emptyTask, emptyTask, emptyTask).i(Functions.g));
        }
        return linkedHashMap;
    }

    public static final Completable mergePublishActions(Map<Class<?>, Completable> publishActions, long delayMillis, CameraCallback schedulersProvider, AttributedFeature attributedFeature) {
        Preconditions6.checkNotNull(publishActions, "publishActions");
        Preconditions6.checkNotNull(schedulersProvider, "schedulersProvider");
        Preconditions6.checkNotNull(attributedFeature, "attributedFeature");
        if (delayMillis > 0) {
            QualifiedSchedulers schedulers = ((ScheduledExecutor) schedulersProvider).scheduleAt(attributedFeature.withTag(""));
            Completable merged = Completable.merge(publishActions.values());
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = schedulers.timerScheduler();
            Objects.requireNonNull(timeUnit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            DelayedSource delayed = new DelayedSource(merged, delayMillis, timeUnit, scheduler, null);
            NoOpConsumer4 onSubscribe = NoOpConsumer4.INSTANCE;
            ValueConsumer2<Object> noOp = Functions.d;
            Task emptyTask = Functions.c;
            CompletableBuilder subscribed = new CompletableBuilder(delayed, onSubscribe, noOp, emptyTask, emptyTask, emptyTask, emptyTask);
            CompletableBuilder disposable = new CompletableBuilder(subscribed, noOp, noOp, emptyTask, emptyTask, emptyTask, NoOpRunnable.INSTANCE);
            Completable result = new CompletableBuilder(disposable, noOp, noOp, OnCompleteTask.INSTANCE, emptyTask, emptyTask, emptyTask).i(TimeoutErrorFilter.INSTANCE);
            Preconditions6.checkExpressionNotNull(result, "Completable.merge(publis\u2026  }\n                    }");
            return result;
        }
        EmptyCompletable empty = EmptyCompletable.INSTANCE;
        Preconditions6.checkExpressionNotNull(empty, "Completable.complete()");
        return empty;
    }

    public static final FileQueue getQueue(MetricsQueues metricsQueues, Map map, Class type) {
        FileQueue queue = (FileQueue) map.get(type);
        if (queue != null) {
            return queue;
        }
        throw new IllegalStateException("Missing queue for type [" + type + "], use MetricsComponent.Builder#handleEventsOf to register a handler");
    }

    // Rethrows a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
