package app.lens;

public final class DisposableTracker<T> implements ValueConsumer2 {
    public final ResourceManager host;
    public final ResourceRequest request;
    public final String tag;

    public DisposableTracker(String str, ResourceManager resourceManager, ResourceRequest resourceRequest) {
        this.tag = str;
        this.host = resourceManager;
        this.request = resourceRequest;
    }

    @Override
    public void accept(Object obj) {
        Response2 response = (Response2) obj;
        ResourceDisposableStore store = this.host.store;
        String key = this.tag;
        Preconditions6.checkExpressionNotNull(response, "resourceDisposable");
        store.put(key, response);
        TraceCompat2.beginSection("" + this.request.label);
        try {
            ResourceManager host = this.host;
            ResourceRequest request = this.request;
            host.scheduler.z(new com.belrorix.camerakit.internal.lw4(host, request));
        } finally {
            TraceCompat2.endSection();
        }
    }
}
