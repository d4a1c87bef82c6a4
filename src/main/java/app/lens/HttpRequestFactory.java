package app.lens;

import java.net.URI;

public abstract class HttpRequestFactory {
    static {
        new NamedKey("params-default-port");
    }

    public abstract String getName();

    public abstract AbstractHandler2 createRequest(URI uri, RequestOptions options);
}
