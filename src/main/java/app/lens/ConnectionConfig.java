package app.lens;

import com.belrorix.camerakit.internal.NegotiationMode;
import com.belrorix.camerakit.internal.TlsCipher;
import com.belrorix.camerakit.internal.TlsProtocol;
import com.belrorix.camerakit.internal.TlsSpec;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

public class ConnectionConfig extends AbstractChannelBuilder<ConnectionConfig> {
    public static final TlsSpec CIPHER_SPEC;

    public static final ResourcePool<Executor> EXECUTOR_POOL;

    static {
        TlsSpecBuilder builder = new TlsSpecBuilder(TlsSpec.MODERN)
                .withCipherSuites(
                        TlsCipher.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                        TlsCipher.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        TlsCipher.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                        TlsCipher.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        TlsCipher.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        TlsCipher.TLS_DHE_DSS_WITH_AES_128_GCM_SHA256,
                        TlsCipher.TLS_DHE_RSA_WITH_AES_256_GCM_SHA384,
                        TlsCipher.TLS_DHE_DSS_WITH_AES_256_GCM_SHA384
                )
                .withTlsVersions(TlsProtocol.TLS_1_2)
                .withTlsExtensions(true);
        CIPHER_SPEC = new TlsSpec(builder);
        TimeUnit.DAYS.toNanos(1000L);
        EXECUTOR_POOL = new CachedExecutorFactory();
    }

    public int initialWindowSize;
    public int maxMessageSize;
    public long readTimeout;
    public long writeTimeout;
    public SSLSocketFactory sslSocketFactory;
    public TlsSpec cipherSuites;
    public NegotiationMode tlsVersion;

    public ConnectionConfig(String target) {
        super(target);
        this.cipherSuites = CIPHER_SPEC;
        this.tlsVersion = NegotiationMode.TLS;
        this.readTimeout = Long.MAX_VALUE;
        this.writeTimeout = ChannelDefaults.DEFAULT_WRITE_TIMEOUT;
        this.initialWindowSize = 65535;
        this.maxMessageSize = Integer.MAX_VALUE;
    }

    public static ResourcePool getExecutorPool() {
        return EXECUTOR_POOL;
    }

    @Override
    public int defaultPort() {
        int port;

        switch(tlsVersion.ordinal()) {
            case 0:
                port = 443;
                break;
            case 1:
                port = 80;
                break;
            default:
                throw new AssertionError(this.tlsVersion + " not handled");
        }

        return port;
    }
}
