package app.lens;

import com.belrorix.camerakit.internal.b1_2;

public final class HttpConnectionConfig extends DataSourceFactoryBase {
    public final String host;
    public final LensMarker13 options;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final boolean secure;

    public HttpConnectionConfig(String host, LensMarker13 options) {
        this(host, options, 8000, 8000, false);
    }

    public HttpConnectionConfig(String host, LensMarker13 options, int connectTimeoutMs, int readTimeoutMs, boolean secure) {
        this.host = b1_2.c(host);
        this.options = options;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.secure = secure;
    }
}
