package app.lens;

import java.io.File;
import java.util.Map;
import java.util.Objects;

public final class LensDownloadTransformer<T, R> implements Mapper2 {
    public final LensFetcher downloader;
    public final RequestConfig lens;

    public LensDownloadTransformer(LensFetcher fetcher, RequestConfig requestConfig) {
        this.downloader = fetcher;
        this.lens = requestConfig;
    }

    @Override // app.lens.Mapper2
    public Object apply(Object o) {
        File cacheDir = (File) o;
        Observable2 observableJust;
        Preconditions6.checkNotNullParameter(cacheDir, "cacheDir");
        if (FileUtils.isCached(cacheDir)) {
            observableJust = Observable2.just(RequestConfig.copy$default(this.lens, FileUtils.toUri(cacheDir), null, 2, null));
            Preconditions6.checkNotNullExpressionValue(observableJust, "Observable.just(lens.cop\u2026tUri = cacheDir.toUri()))");
        } else {
            LensFetcher downloader = this.downloader;
            RequestConfig lens = this.lens;
            LensDownloader lensDownloader = (LensDownloader) downloader.lensDownloader;
            Preconditions6.checkNotNullParameter(lens, "lens");
            LensFetcher2 contentUri = lens.contentUri();
            ValueSource result;
            if (contentUri instanceof RemoteUri) {
                RemoteUri remoteUri = (RemoteUri) contentUri;
                CachedDownload cached = lensDownloader.downloads.get(lens.id);
                if (cached != null && Preconditions6.areEqual(cached.uri, remoteUri)) {
                    result = cached.result;
                } else {
                    DownloadState state = new DownloadState();
                    ContentStorage storage = lensDownloader.storage;
                    DownloadTracker tracker = lensDownloader.tracker;
                    DownloadClient client = lensDownloader.client;
                    DownloadTask task = new DownloadTask(storage, tracker, client, lens, remoteUri);
                    ValueSource download = new CallableSource<>(task).subscribeOn((Scheduler) lensDownloader.downloadScheduler.getValue());
                    DownloadResultMapper resultMapper = new DownloadResultMapper(lensDownloader, lens);
                    MappedSource mapped = new MappedSource<>(download, resultMapper);
                    StateConsumer stateConsumer = new StateConsumer<>(state);
                    SubscribeHookSource hooked = new SubscribeHookSource<>(mapped, stateConsumer);
                    CleanupAction cleanup = new CleanupAction<>(lensDownloader, state);
                    FinallySource created = new FinallySource<>(hooked, cleanup);
                    Preconditions6.checkNotNullExpressionValue(created, "Single.create(\n         \u2026      }\n                }");
                    Objects.toString(lens.id);
                    com.belrorix.camerakit.internal.jx0 logSource = com.belrorix.camerakit.internal.jx0.LOOKSERY;
                    result = new CachedSource<>(created);
                    Map downloads = lensDownloader.downloads;
                    UriProvider lensId = lens.id;
                    Preconditions6.checkNotNullExpressionValue(result, "result");
                    downloads.put(lensId, new CachedDownload(remoteUri, result));
                }
            } else {
                String message = "Passed lens(" + lens.id + ") should contain remote uri but has " + lens.contentUri();
                IllegalArgumentException e = new IllegalArgumentException(message);
                result = ValueSource.just(new LensDownloadFailure(lens, e));
                Preconditions6.checkNotNullExpressionValue(result, "Single.just(LensDownload\u2026as ${lens.contentUri}\")))");
            }
            observableJust = result.toObservable().flatMap(LensRemoteMapper.INSTANCE).startWith(lens);
            Preconditions6.checkNotNullExpressionValue(observableJust, "lensDownloader.downloadC\u2026        }.startWith(lens)");
        }
        return observableJust;
    }
}
