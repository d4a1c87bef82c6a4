/*
 * Holds channel settings as public mutable fields for subclasses to fill in before a channel is
 * built. The target is fixed and null-checked at construction; every other setting starts from a
 * static default or an inline value. Subclasses supply defaultPort, and buildCredentials combines
 * the credentials factory with the optional proxy address.
 */
package app.lens;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public abstract class AbstractChannelBuilder<T extends AbstractChannelBuilder<T>> extends SelfTyped<T> {
    public static final Logger logger = Logger.getLogger(AbstractChannelBuilder.class.getName());

    public static final long DEFAULT_IDLE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    public static final long DEFAULT_KEEPALIVE_TIME_MILLIS = TimeUnit.SECONDS.toMillis(1L);
    /**
     * Shared default executor provider backed by SharedPools.pool; both executor fields start from
     * it.
     */
    public static final ValueProvider2<? extends Executor> DEFAULT_EXECUTOR_POOL = new PoolProvider<>(SharedPools.pool);
    public static final MessageCodec DEFAULT_RETRY_POLICY = MessageCodec.DEFAULT;
    public static final ProviderRegistry DEFAULT_LOAD_BALANCER_REGISTRY = ProviderRegistry.DEFAULT;

    public String defaultLoadBalancingPolicy = "pick_first";
    public String authority;
    public final String target;
    public String proxyAddress;
    /**
     * The chained assignment gives executorPool and offloadExecutorPool the same default provider;
     * executorPool's own declaration has no initializer, so it keeps that value.
     */
    public ValueProvider2<? extends Executor> offloadExecutorPool = executorPool = DEFAULT_EXECUTOR_POOL;
    public ValueProvider2<? extends Executor> executorPool;
    public final List<CallFactory> interceptors = new ArrayList<>();

    public HttpRequestFactory credentials = CredentialsRegistry.getInstance().createRequestFactory();
    public boolean fallbackEnabled;
    public MessageCodec retryPolicy = DEFAULT_RETRY_POLICY;
    public ProviderRegistry loadBalancerRegistry = DEFAULT_LOAD_BALANCER_REGISTRY;
    public long idleTimeoutMillis = DEFAULT_IDLE_TIMEOUT_MILLIS;
    public int maxRetryAttempts = 5;
    public int maxHedgedAttempts = 5;
    /**
     * 16777216 is 16 × 1024 × 1024, and 1048576 below is 1024 × 1024.
     */
    public long maxInboundMessageSize = 16777216L;
    public long maxInboundMetadataSize = 1048576L;
    public boolean fullStreamDecompression = false;
    public CallbackRegistry decompressorRegistry = CallbackRegistry.getInstance();
    public boolean retryEnabled = true;
    public ConfigHolder transportSettings = FrameStats.DEFAULT_SCHEDULER;
    /**
     * 4194304 equals 4 × 1024 × 1024.
     */
    public int perRpcBufferLimit = 4194304;
    public boolean keepaliveWithoutCalls = true;
    public boolean transparentRetry = true;
    public boolean trackConnectivity = true;
    public boolean dnsResolverEnabled = true;

    public abstract int defaultPort();

    public AbstractChannelBuilder(String target) {
        // A null target fails here, so target is never null once constructed.
        this.target = Preconditions3.checkNotNull(target, "target");
    }

    public HttpRequestFactory buildCredentials() {
        // Without a proxy the credentials factory is returned as is; with one, it is wrapped in a
        // DelegatingConnector together with the proxy address.
        return this.proxyAddress == null ? this.credentials : new DelegatingConnector(this.credentials, this.proxyAddress);
    }
}
