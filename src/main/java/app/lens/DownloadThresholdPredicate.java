package app.lens;

public final class DownloadThresholdPredicate<T, R> implements Function {
    public final QualifiedLensCarousel $config;

    public DownloadThresholdPredicate(QualifiedLensCarousel qualifiedLensCarousel) {
        this.$config = qualifiedLensCarousel;
    }

    @Override
    public Object apply(Object obj) {
        Long downloadedCount = (Long) obj;
        Preconditions6.checkNotNull(downloadedCount, "downloadedCount");
        return Boolean.valueOf(downloadedCount.longValue() < this.$config.minimumAvailableCount);
    }
}
