package app.lens;

import android.content.Context;

import com.belrorix.camerakit.internal.AbstractFeature;
import com.belrorix.camerakit.internal.CacheFileSupplier;
import com.belrorix.camerakit.internal.CacheMetricsReporter;
import com.belrorix.camerakit.internal.ContentType;
import com.belrorix.camerakit.internal.JitteredDelay;
import com.belrorix.camerakit.internal.LazyLongSupplier;
import com.belrorix.camerakit.internal.LongValueProvider;
import com.belrorix.camerakit.internal.NetworkClient;
import com.belrorix.camerakit.internal.NetworkReachability;
import com.belrorix.camerakit.internal.RemoteAssetFile;
import com.belrorix.camerakit.internal.RemoteAssetPrefetcher;
import com.belrorix.camerakit.internal.ScaledDurationProvider;
import com.belrorix.camerakit.internal.SerializationHelper;
import com.belrorix.camerakit.internal.ThreadSafetyMode;

import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LensContentSourceFactory {
    static {
        new LensContentSourceFactory();
    }

    public static final ResourceLoader createLensContentSource(Context context, URI baseContentUri, NetworkClient okHttpClient, long lensContentCacheSize, ValueSupplier<Float> lensContentCacheSizeRatio, DisposableBag disposeOnClose, ValueConsumer6<CustomDimensionEvent> operationalMetricEventReporter, ValueConsumer6<TimestampedEvent> businessMetricEventReporter, ValueSupplier<NetworkReachability> networkReachabilityProvider, TransformerFactory<IndexedItem> noNetworkTransformerProvider, CameraCallback schedulersProvider, AbstractFeature attributedFeature) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(baseContentUri, "baseContentUri");
        Checks.checkNotNullParameter(okHttpClient, "okHttpClient");
        Checks.checkNotNullParameter(lensContentCacheSizeRatio, "lensContentCacheSizeRatio");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        Checks.checkNotNullParameter(operationalMetricEventReporter, "operationalMetricEventReporter");
        Checks.checkNotNullParameter(businessMetricEventReporter, "businessMetricEventReporter");
        Checks.checkNotNullParameter(networkReachabilityProvider, "networkReachabilityProvider");
        Checks.checkNotNullParameter(noNetworkTransformerProvider, "noNetworkTransformerProvider");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(attributedFeature, "attributedFeature");
        FeatureCallsite callsite = attributedFeature.withTag("");
        QualifiedSchedulers qualifiedSchedulers = ((ScheduledExecutor) schedulersProvider).scheduleAt(callsite);
        AtomicBoolean cacheMetricsReported = new AtomicBoolean(false);
        LazyValue lazyCacheSizeBytes = LazyFactory.createLazy(ThreadSafetyMode.NONE, new ScaledDurationProvider(lensContentCacheSize, lensContentCacheSizeRatio));
        LongValueProvider lazyCacheSizeBytesProvider = new LongValueProvider(lazyCacheSizeBytes, null);
        HttpResourceLoader httpResourceLoader = new HttpResourceLoader(okHttpClient, new DiskLensCache(new DiskCacheManager(1, 1, lazyCacheSizeBytesProvider, DefaultCacheConfig.INSTANCE, new CacheFileSupplier(context), new CacheMetricsReporter(cacheMetricsReported, operationalMetricEventReporter))), new LensContentResolver(baseContentUri), qualifiedSchedulers, networkReachabilityProvider, noNetworkTransformerProvider, null, 0, 0L, null, 960, null);
        SafeSubscriber2 metricsSubscriber = new SafeSubscriber2<>(new ContentMetricsTracker(ContentType.CONTENT, operationalMetricEventReporter, businessMetricEventReporter, null, 8, null));
        Observable.w0(httpResourceLoader).a(metricsSubscriber);
        disposeOnClose.add(metricsSubscriber);
        return httpResourceLoader;
    }

    public static final ResourceLoader createDeviceDependentSource(URI baseContentUri, NetworkClient okHttpClient, DiskCacheManager diskLruCacheLeaser, ConfigurationRepository configurationRepository, SerializationHelper serializationHelper, DisposableBag disposeOnClose, ValueConsumer6<CustomDimensionEvent> operationalMetricEventReporter, ValueConsumer6<TimestampedEvent> businessMetricEventReporter, ValueSupplier<NetworkReachability> networkReachabilityProvider, TransformerFactory<IndexedItem> noNetworkTransformerProvider, CameraCallback schedulersProvider, AbstractFeature attributedFeature) {
        Checks.checkNotNullParameter(baseContentUri, "baseContentUri");
        Checks.checkNotNullParameter(okHttpClient, "okHttpClient");
        Checks.checkNotNullParameter(diskLruCacheLeaser, "diskLruCacheLeaser");
        Checks.checkNotNullParameter(configurationRepository, "configurationRepository");
        Checks.checkNotNullParameter(serializationHelper, "serializationHelper");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        Checks.checkNotNullParameter(operationalMetricEventReporter, "operationalMetricEventReporter");
        Checks.checkNotNullParameter(businessMetricEventReporter, "businessMetricEventReporter");
        Checks.checkNotNullParameter(networkReachabilityProvider, "networkReachabilityProvider");
        Checks.checkNotNullParameter(noNetworkTransformerProvider, "noNetworkTransformerProvider");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(attributedFeature, "attributedFeature");
        FeatureCallsite callsite = attributedFeature.withTag("");
        QualifiedSchedulers qualifiedSchedulers = ((ScheduledExecutor) schedulersProvider).scheduleAt(callsite);
        HttpResourceLoader httpResourceLoader = new HttpResourceLoader(okHttpClient, new DiskLensCache(diskLruCacheLeaser), new AssetUrlResolver(baseContentUri, configurationRepository, serializationHelper, qualifiedSchedulers), qualifiedSchedulers, networkReachabilityProvider, noNetworkTransformerProvider, null, 1, 0L, null, 832, null);
        SafeSubscriber2 metricsSubscriber = new SafeSubscriber2<>(new ContentMetricsTracker(ContentType.DEVICE_DEPENDENT_ASSET, operationalMetricEventReporter, businessMetricEventReporter, null, 8, null));
        Observable.w0(httpResourceLoader).a(metricsSubscriber);
        disposeOnClose.add(metricsSubscriber);
        return httpResourceLoader;
    }

    public static final ResourceLoader createRemoteAssetSource(URI baseContentUri, NetworkClient okHttpClient, DiskCacheManager diskLruCacheLeaser, DisposableBag disposeOnClose, ValueConsumer6<CustomDimensionEvent> operationalMetricEventReporter, ValueConsumer6<TimestampedEvent> businessMetricEventReporter, ValueSupplier<NetworkReachability> networkReachabilityProvider, TransformerFactory<IndexedItem> noNetworkTransformerProvider, CameraCallback schedulersProvider, AbstractFeature attributedFeature) {
        Checks.checkNotNullParameter(baseContentUri, "baseContentUri");
        Checks.checkNotNullParameter(okHttpClient, "okHttpClient");
        Checks.checkNotNullParameter(diskLruCacheLeaser, "diskLruCacheLeaser");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        Checks.checkNotNullParameter(operationalMetricEventReporter, "operationalMetricEventReporter");
        Checks.checkNotNullParameter(businessMetricEventReporter, "businessMetricEventReporter");
        Checks.checkNotNullParameter(networkReachabilityProvider, "networkReachabilityProvider");
        Checks.checkNotNullParameter(noNetworkTransformerProvider, "noNetworkTransformerProvider");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(attributedFeature, "attributedFeature");
        FeatureCallsite callsite = attributedFeature.withTag("");
        QualifiedSchedulers qualifiedSchedulers = ((ScheduledExecutor) schedulersProvider).scheduleAt(callsite);
        HttpResourceLoader httpResourceLoader = new HttpResourceLoader(okHttpClient, new DiskLensCache(diskLruCacheLeaser), new UrlResolver(baseContentUri), qualifiedSchedulers, networkReachabilityProvider, noNetworkTransformerProvider, null, 1, 0L, null, 832, null);
        SafeSubscriber2 metricsSubscriber = new SafeSubscriber2<>(new ContentMetricsTracker(ContentType.REMOTE_ASSET, operationalMetricEventReporter, businessMetricEventReporter, null, 8, null));
        Observable.w0(httpResourceLoader).a(metricsSubscriber);
        disposeOnClose.add(metricsSubscriber);
        return httpResourceLoader;
    }

    public static final DiskCacheManager createDiskCache(Context context, long lensContentCacheSize, ValueSupplier<Float> lensContentCacheSizeRatio, ValueConsumer6<CustomDimensionEvent> operationalMetricEventReporter) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(lensContentCacheSizeRatio, "lensContentCacheSizeRatio");
        Checks.checkNotNullParameter(operationalMetricEventReporter, "operationalMetricEventReporter");
        AtomicBoolean cacheMetricsReported = new AtomicBoolean(false);
        LazyValue lazyCacheSizeBytes = LazyFactory.createLazy(ThreadSafetyMode.NONE, new JitteredDelay(lensContentCacheSize, lensContentCacheSizeRatio));
        LazyLongSupplier lazyCacheSizeBytesProvider = new LazyLongSupplier(lazyCacheSizeBytes, null);
        return new DiskCacheManager(1, 1, lazyCacheSizeBytesProvider, DefaultCacheConfig.INSTANCE, new RemoteAssetFile(context), new RemoteAssetPrefetcher(cacheMetricsReported, operationalMetricEventReporter));
    }
}
