package app.lens;

import com.belrorix.camerakit.internal.DownloadStrategies;

public final class AssetDownloadSource implements LensItemSource {

    public final AssetDownloader downloader;

    public AssetDownloadSource(Observable2<DownloadPriority> downloadPriority) {
        Preconditions6.checkNotNull(downloadPriority, "downloadPriority");
        this.downloader = new AssetDownloader(downloadPriority, "assets", DownloadStrategies.DEFAULT);
    }

    @Override
    public ObservableSource2 apply(Observable2 upstream) {
        Preconditions6.checkNotNull(upstream, "");
        return this.downloader.download(upstream);
    }
}
