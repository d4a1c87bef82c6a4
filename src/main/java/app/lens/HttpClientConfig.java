package app.lens;

import com.belrorix.camerakit.internal.d1_2;
import com.belrorix.camerakit.internal.ty8;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;

public final class HttpClientConfig {
    public final List<cy2> interceptors = new ArrayList<>();
    public final List<cy2> networkInterceptors = new ArrayList<>();
    public CallQueue dispatcher = new CallQueue();
    public List<ty8> protocols = d1_2.A;
    public List<ey4> connectionSpecs = d1_2.B;
    public PlaceholderContract cookieJar = Wrapper.wrap(Wrapper.EMPTY);
    public ProxySelector proxySelector = ProxySelector.getDefault();
    public NoOpListener2 cookieHandler = NoOpListener2.NONE;
    public SocketFactory socketFactory = SocketFactory.getDefault();
    public HostnameVerifier hostnameVerifier = xz4.a;
    public vx2 certificatePinner = vx2.c;
    public p81 authenticator = p81.a;
    public p81 proxyAuthenticator = p81.a;
    public n94 connectionPool = new n94();
    public Defaults2 dns = Defaults2.DEFAULT;
    public boolean followSslRedirects;
    public boolean followRedirects;
    public boolean retryOnConnectionFailure;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public HttpClientConfig() {
        this.followSslRedirects = true;
        this.followRedirects = true;
        this.retryOnConnectionFailure = true;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
