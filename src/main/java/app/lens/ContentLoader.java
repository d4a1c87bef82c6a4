package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class ContentLoader<T, R> implements xn5 {
    public final HttpResourceLoader repository;
    public final Resolvable loader;
    public final gv3 scheduler;

    public ContentLoader(HttpResourceLoader httpResourceLoader, Resolvable lens, gv3 scheduler) {
        this.repository = httpResourceLoader;
        this.loader = lens;
        this.scheduler = scheduler;
    }

    @Override
    public Object a(Object obj) {
        ContentDescriptor content = (ContentDescriptor) obj;
        Preconditions6.checkParameter(content, "content");
        LensContentDownloader downloader = new LensContentDownloader<>(this, content);
        CallableSource callableSource = new CallableSource<>(downloader);
        ErrorConsumer4 errorHandler = new ErrorConsumer4<>(this, content);
        SingleBase single = new ResumeNextSingle<>(callableSource, errorHandler).compose(this.repository.noNetworkTransformerProvider.get(DefaultPlaceholder.INSTANCE)).subscribeOn(this.repository.downloadScheduler);
        SingleToMaybeAdapter maybe = new SingleToMaybeAdapter<>(single);
        Preconditions6.checkExpression(maybe, "Single\n                 \u2026               .toMaybe()");
        String cacheKey = this.loader.cacheKey;
        jx0 debugTag = jx0.LOOKSERY;
        return maybe;
    }
}
