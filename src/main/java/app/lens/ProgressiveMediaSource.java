package app.lens;

import android.net.Uri;
import android.os.Handler;

@Deprecated
public final class ProgressiveMediaSource extends MediaSourceManager {
    public final DelegateMediaSource mediaSourceDelegate;

    @Deprecated
    public static final class Factory {
        public ItemProvider loadPolicy;
        public final MediaDataSource.Factory dataSourceFactory;
        public SessionProvider drmProvider;

        public Factory(MediaDataSource.Factory dataSourceFactory2) {
            this.dataSourceFactory = dataSourceFactory2;
            this.drmProvider = new IndexedDefault();
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            if (this.loadPolicy == null) {
                this.loadPolicy = new DefaultItemProvider();
            }
            return new ProgressiveMediaSource(uri, this.dataSourceFactory, this.loadPolicy, this.drmProvider, null, 1048576, null);
        }
    }

    @Override
    public void attach(PlaybackSource mediaSource) {
        this.mediaSourceDelegate.attach(mediaSource);
    }

    @Override
    public void onLoadCompleted(Object source, LensRenderer mediaSource, Timeline timeline) {
        setTimeline(timeline);
    }

    @Override
    public void prepareSourceInternal(LensMarker13 mediaTransferListener) {
        this.transferListener = mediaTransferListener;
        this.handler = new Handler();
        prepareSource(null, this.mediaSourceDelegate);
    }

    @Override
    public PlaybackSource open(PeriodId mediaPeriodId, LensMarker14 allocator, long startPositionUs) {
        return this.mediaSourceDelegate.open(mediaPeriodId, allocator, startPositionUs);
    }

    public ProgressiveMediaSource(Uri uri, MediaDataSource.Factory dataSourceFactory, ItemProvider loadErrorHandlingPolicy, SessionProvider drmSessionManager, String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this.mediaSourceDelegate = new DelegateMediaSource(uri, dataSourceFactory, loadErrorHandlingPolicy, SourceDefaults.INSTANCE, drmSessionManager, customCacheKey, continueLoadingCheckIntervalBytes, tag);
    }
}
