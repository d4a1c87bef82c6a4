/*
 * Intercepts RPC calls and routes cacheable ones through a capture call and a caching response
 * sink. A method qualifies when it is unary and idempotent or listed in forceCacheMethods; every
 * other call goes straight to next. The static helpers expose the TTL, its unit and the cache
 * directory, and cacheKey hashes a call's identity into a string key.
 */
package app.lens;

import com.belrorix.camerakit.internal.CacheDirectoryProvider;
import com.belrorix.camerakit.internal.GrpcMethodType;
import com.belrorix.camerakit.internal.Murmur3Function;
import com.belrorix.camerakit.internal.NetworkReachability;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class CachingInterceptor implements CallFactory {
    public final Set<MethodDescriptor<?, ?>> forceCacheMethods;
    public final Set<MethodDescriptor<?, ?>> forceInvalidateMethods;
    public final Set<String> invalidatedKeys;
    public final Set<HeaderKey<String>> importantHeaders;
    public final Clock2 wallClock;
    public final Clock2 systemClock;
    public final long ttl;
    public final TimeUnit ttlUnit;
    public final LazyProvider<NetworkReachability> reachabilityProvider;
    public final LazyProvider<File> cacheDirectoryProvider;
    /**
     * Wraps a CacheDirectoryProvider that receives this interceptor; cacheDirectoryOf reads the
     * directory through getValue.
     */
    public final ValueHolder cacheDirectory;

    public CachingInterceptor(
            Clock2 wallClock,
        Clock2 systemClock,
        long ttl,
        TimeUnit defaultResponseTtlTimeUnit,
        Set<? extends MethodDescriptor<?, ?>> forceCacheMethods,
        Set<? extends MethodDescriptor<?, ?>> forceInvalidateMethods,
        Set<String> invalidatedRequestKeys,
        Set<? extends HeaderKey<String>> importantHeaders,
        LazyProvider<? extends NetworkReachability> networkReachabilityProvider,
        LazyProvider<? extends File> cacheDirectoryProvider) {
        this.wallClock = wallClock;
        this.systemClock = systemClock;
        this.ttl = ttl;
        this.ttlUnit = defaultResponseTtlTimeUnit;
        // The raw casts drop the wildcard bounds so the sets and providers can be stored with
        // simple element types; shown code only reads from them.
        this.forceCacheMethods = (Set)forceCacheMethods;
        this.forceInvalidateMethods = (Set)forceInvalidateMethods;
        this.invalidatedKeys = invalidatedRequestKeys;
        this.importantHeaders = (Set)importantHeaders;
        this.reachabilityProvider = (LazyProvider)networkReachabilityProvider;
        this.cacheDirectoryProvider = (LazyProvider)cacheDirectoryProvider;
        this.cacheDirectory = LazyFactory.createLazyDefault(new CacheDirectoryProvider(this));
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> newCall(
            MethodDescriptor<ReqT, RespT> method,
            Deadline callOptions,
            RpcService next) {
        ClientCall captureCall;
        // A unary idempotent method is cached even when it is absent from forceCacheMethods; that
        // set only adds methods that would not qualify otherwise.
        if ((method.type == GrpcMethodType.UNARY && method.idempotent) || this.forceCacheMethods.contains(method)) {
            // The downstream call is created eagerly and handed to MessageCaptureCall along with
            // next and the options, then wrapped again in CachingResponseSink.
            MessageCaptureCall capture = new MessageCaptureCall(this, method, next, callOptions, next.invoke(method, callOptions));
            return new CachingResponseSink(this, method, capture);
        } else {
            captureCall = next.invoke(method, callOptions);
            return captureCall;
        }
    }

    public static final long ttlOf(CachingInterceptor interceptor) {
        return interceptor.ttl;
    }

    public static final TimeUnit ttlUnitOf(CachingInterceptor interceptor) {
        return interceptor.ttlUnit;
    }

    public static final File cacheDirectoryOf(CachingInterceptor interceptor) {
        return (File)interceptor.cacheDirectory.getValue();
    }

    // The key is a murmur3 hash of the method name, the serialized request and the important header values.
    public static final String cacheKey(CachingInterceptor interceptor, MethodDescriptor method, Object requestMessage, Metadata2 requestHeaders) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            String fullMethodName = method.fullMethodName;
            // Bytes are appended in a fixed order: method name, request body, then header values,
            // with no separators between them.
            byte[] bytes = fullMethodName.getBytes(Encodings.CHARSET);
            baos.write(bytes);
            InputStream requestStream = method.streamRequest(requestMessage);
            // Initial capacity is at least 8192 bytes, or the stream's available() estimate when
            // that is larger.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, requestStream.available()));
            StreamCopier.copy(requestStream, buffer, 0, 2, null);
            byte[] requestBytes = buffer.toByteArray();
            baos.write(requestBytes);
            // Iterates in the set's own order, so the key is stable only if that order is; headers
            // absent from the request add nothing.
            Iterator<HeaderKey<String>> headers = interceptor.importantHeaders.iterator();

            while(headers.hasNext()) {
                HeaderKey<String> header = headers.next();
                String headerValue = (String)requestHeaders.get(header);
                if (headerValue != null) {
                    bytes = headerValue.getBytes(Encodings.CHARSET);
                    baos.write(bytes);
                }
            }

            byte[] keyBytes = baos.toByteArray();
            String key = ((HashFunctionBase) Murmur3Function.INSTANCE).hash(keyBytes).toString();
            return key;
        } catch (Throwable e) {

            // Any failure, including an IOException from streaming or writing, leaves through
            // rethrow unwrapped.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at runtime, so the original throwable escapes
        // unchanged while callers see RuntimeException as the return type and can write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
