package app.lens;

import com.belrorix.camerakit.internal.ContentType;
import java.util.concurrent.TimeUnit;

public abstract class DiskCacheMetrics {
    public static final void reportCacheStats(FileHandle cache, ValueConsumer6 metricEventPublisher, ContentType contentType) {
        long bytes;
        long now = SystemClock2.instance.currentTime(TimeUnit.MILLISECONDS);
        synchronized (cache) {
            bytes = cache.size;
        }
        metricEventPublisher.publish(new HistogramMetric("disk_usage_kb", now, bytes / 1000).addDimension("content_type", contentType.toString()));
        synchronized (cache) {
            bytes = cache.maxSize;
        }
        metricEventPublisher.publish(new HistogramMetric("specified_cache_size_kb", now, bytes / 1000).addDimension("content_type", contentType.toString()));
        String[] entries = cache.directory.list();
        long entryCount = entries != null ? entries.length - 1L : 0L;
        metricEventPublisher.publish(new HistogramMetric("cache_entry_count", now, entryCount).addDimension("content_type", contentType.toString()));
    }
}
