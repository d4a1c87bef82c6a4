/*
 * Immutable request built from a builder: it keeps the builder's URL and built headers, while the
 * method is fixed to "GET" and the tag is the request itself. The builder's method, body and tag
 * are read but not stored.
 */
package app.lens;

public final class Request2 {
    public final HttpUrl url;
    public final String method;
    public final HeaderList headers;
    public final Object tag;

    public Request2(RequestBuilder builder) {
        this.url = RequestBuilder.urlOf(builder);
        RequestBuilder.methodOf(builder);
        this.method = "GET";
        this.headers = RequestBuilder.headersOf(builder).build();
        RequestBuilder.bodyOf(builder);
        RequestBuilder.tagOf(builder);
        this.tag = this;
    }

    @Override public String toString() {
        return "Request{"
                + "method="
                + method
                + ", url="
                + url
                + ", tag="
                + (tag != this ? tag : null)
                + '}';
    }

}
