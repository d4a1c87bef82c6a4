package app.lens;

public final class HttpRequest {
    public final TimedSource body;
    public volatile CachePolicy cacheControl;
    public final com.belrorix.camerakit.internal.Headers2 headers;
    public final String method;
    public final Object tag;
    public final RequestUrl url;

    public HttpRequest(RequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers.build();
        this.body = builder.body;
        this.tag = builder.tag != null ? builder.tag : this;
    }

    public CachePolicy getCacheControl() {
        CachePolicy cacheControl = this.cacheControl;
        if (cacheControl != null) {
            return cacheControl;
        }
        CachePolicy parsed = CachePolicy.parse(this.headers);
        this.cacheControl = parsed;
        return parsed;
    }

    public String toString() {
        Object obj = this.tag;
        if (obj == this) {
            obj = null;
        }
        return "Request{method=" + this.method + ", url=" + this.url + ", tag=" + obj + '}';
    }
}
