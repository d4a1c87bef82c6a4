/*
 * Publishes queued metrics events of one type in batches. Each accept call reads the registered
 * file queue for that type, copies records up to a byte limit, and hands them to a converter
 * running on the compute scheduler. Completion is tracked through a CacheCleaner that receives the
 * queue, the records and the start time. Queues smaller than countToPublish are not read.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class MetricsEventSource<T> implements ThrowingConsumer<UnitValue> {
    public final Class eventType;
    public final EventHandler config;
    public final Map queues;
    public final MetricNamer metricNamer;
    public final QualifiedSchedulers schedulers;

    public MetricsEventSource(Class eventType, EventHandler config, Map queues, MetricNamer metricNamer, QualifiedSchedulers schedulers) {
        this.eventType = eventType;
        this.config = config;
        this.queues = queues;
        this.metricNamer = metricNamer;
        this.schedulers = schedulers;
    }

    /**
     * Throws IllegalStateException when no queue is registered for eventType. A failure while
     * reading or subscribing is passed to the emitter's b method rather than thrown.
     */
    @Override
    public final void accept(TypedStream<UnitValue> emitter) throws IOException, InterruptedException {
        Preconditions6.checkParameterNotNull(emitter, "emitter");
        FileQueue fileQueue = (FileQueue) this.queues.get(this.eventType);
        if (fileQueue == null) {
            throw new IllegalStateException("Missing queue for type [" + this.eventType + "], use MetricsComponent.Builder#handleEventsOf to register a handler");
        }
        ClosableQueueReader reader = fileQueue.open(this.metricNamer.name("read"));
        int count = ((FileEventQueue) reader.queue).queueFile.elementCount;
        // For example, with countToPublish at 10 and 7 queued elements, the reader is closed and
        // the method returns without reading any records.
        if (count < this.config.countToPublish) {
            reader.closeable.close();
            ((ce8) emitter).a();
            return;
        }
        try {
            // The list is sized from the element count, since the batch holds at most that many
            // records.
            ArrayList records = new ArrayList(count);
            Iterator iterator = ((FileEventQueue) reader.queue).iterator();
            while (((FileEventQueue.RecordIterator) iterator).delegate.hasNext()) {
                try {
                    // Keeps the IOException handler below valid for the compiler.
                    if (false) {
                        throw (IOException) null;
                    }
                    records.add(((FileEventQueue.RecordIterator) iterator).next());
                    // The limit is checked after each record is added, so the record that reaches
                    // the byte limit is still part of the batch.
                    if (reader.bytesRead.get() >= this.config.maxBatchSizeBytesToPublish) {
                        long maxBatchBytes = this.config.maxBatchSizeBytesToPublish;
                        String name = this.config.name;
                        records.size();
                        break;
                    }
                } catch (IOException ignored) {
                }
            }
            // Taken before the conversion is subscribed and passed to CacheCleaner.
            long startNanos = System.nanoTime();
            SourceStream converted = this.config.converter.convert(records).subscribeOn(this.schedulers.provideCompute());
            WorkScheduler computeScheduler = this.schedulers.provideCompute();
            // The compute scheduler is fetched a second time for ScheduledSource, and this second
            // result is what gets the null check.
            if (computeScheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            ScheduledSource scheduledSource = new ScheduledSource(converted, computeScheduler);
            SubscriptionLogger subscriptionLogger = new SubscriptionLogger(this, records);
            // Subscribes with CacheCleaner for results and the shared error consumer for failures.
            StreamHandle subscription = new DeferredObservable(scheduledSource, subscriptionLogger).subscribe(new CacheCleaner(this, startNanos, records, fileQueue, emitter), ConsumerDefaults.ERROR_CONSUMER);
            z18.b((ce8) emitter, subscription);
        } catch (Throwable th) {
            ((ce8) emitter).b(th);
        } finally {
            // Closes the reader on every path through the try block, even while the subscription
            // may still be running; the batch has already been copied into the records list by
            // then.
            reader.closeable.close();
        }
    }
}
