/*
 * Wraps a delegate call so the outgoing message can be answered from a file cache before any
 * network call starts. start only stores the listener and headers, and request, cancel and
 * halfClose are held back or dropped until delivered is set. sendMessage then picks a path: a
 * forced refresh through the delegate, a cached response passed straight to the listener, or a
 * normal start of the delegate. start must run before sendMessage, otherwise the
 * uninitialized-property checks throw.
 */
package app.lens;

import com.belrorix.camerakit.internal.ak7;
import com.belrorix.camerakit.internal.ly0;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class CachingResponseSink extends ClientCall {
    public final CachingInterceptor cache;

    public final MethodDescriptor key;

    public final MessageCaptureCall delegate;

    public Metadata2 headers;

    public ResultCallback7 responseListener;

    /**
     * Set once the delegate has been started; before that cancel and halfClose are ignored and
     * request only stores its count.
     */
    public boolean delivered;

    /**
     * Holds the last count passed to request before delivery, replayed on the delegate right after
     * it starts.
     */
    public int statusCode;


    public CachingResponseSink(final CachingInterceptor cache,
                               final MethodDescriptor key,
                               final MessageCaptureCall delegate) {
        this.cache = cache;
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public void cancel(String message, Throwable cause) {
        if (delivered)
            delegate.cancel(message, cause);
    }

    @Override
    public void halfClose() {
        if (delivered)
            delegate.halfClose();
    }

    @Override
    public void sendMessage(final Object message) {
        Preconditions6.checkNotNullParameter(message, "message");
        final ly0 reachability = cache.reachabilityProvider.current();
        // Forced refresh only applies while the network is not reported unreachable and the method
        // is listed for forced invalidation.
        if (reachability != ly0.NOT_REACHABLE
                && cache.forceInvalidateMethods.contains(key)) {
            Set<String> invalidatedKeys = cache.invalidatedKeys;
            if (headers == null) {
                Preconditions6.throwUninitializedProperty("headers");
                throw null;
            }
            // Set.add is true only the first time a key is seen in the cache's shared
            // invalidatedKeys, so each key bypasses the cache once; repeated calls with the same
            // key fall through to the cache lookup.
            if (invalidatedKeys.add(CachingInterceptor.cacheKey(cache, key, message, headers))) {
                String methodName = key.methodName;
                Objects.toString(message);
                delivered = true;
                if (responseListener == null) {
                    Preconditions6.throwUninitializedProperty("responseListener");
                    throw null;
                }
                // On this path the delegate receives a TrackedCallListener built from this sink,
                // the message, the reachability and the original listener, instead of the listener
                // itself.
                TrackedCallListener listener = new TrackedCallListener(this, message, reachability, responseListener);
                if (headers == null) {
                    Preconditions6.throwUninitializedProperty("headers");
                    throw null;
                }
                // Start, then the stored request count, then the message, in that order, so the
                // delegate is started before anything is sent through it.
                delegate.start(listener, headers);
                delegate.request(statusCode);
                delegate.sendMessage(message);
                return;
            }
        }
        // On a cache hit the delegate is never started and delivered stays false.
        if (tryServeFromCache(key, message, reachability)) return;
        delivered = true;
        if (responseListener == null) {
            Preconditions6.throwUninitializedProperty("responseListener");
            throw null;
        }
        if (headers == null) {
            Preconditions6.throwUninitializedProperty("headers");
            throw null;
        }
        delegate.start(responseListener, headers);
        delegate.request(statusCode);
        delegate.sendMessage(message);
    }

    @Override
    public void request(final int statusCode) {
        if (delivered)
            delegate.request(statusCode);
        else
            this.statusCode = statusCode;
    }

    @Override
    public void start(final ResultCallback7 responseListener,
                      final Metadata2 headers) {
        Preconditions6.checkNotNullParameter(responseListener, "responseListener");
        Preconditions6.checkNotNullParameter(headers, "headers");
        this.responseListener = responseListener;
        this.headers = headers;
    }

    public final boolean tryServeFromCache(final MethodDescriptor key,
                                           final Object message,
                                           final ly0 reachability) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        cache.clock.now(unit);
        if (headers == null) {
            Preconditions6.throwUninitializedProperty("headers");
            throw null;
        }
        // The cache file is named by a key derived from the method, message and headers, inside
        // the cache's directory.
        final String cacheKey = CachingInterceptor.cacheKey(cache, key, message, headers);
        final File cacheValue = new File(CachingInterceptor.cacheDirectoryOf(cache), cacheKey);
        Object response = null;
        if (cacheValue.exists()) {
            // The cached value is used until it expires, or at any age while the network is unreachable
            if (cache.wallClock.now(unit) < cacheValue.lastModified()
                    || reachability == ly0.NOT_REACHABLE) {
                // Opened read-write so the channel can take the file lock, which stays held while
                // the response is parsed from a separate input stream.
                try (RandomAccessFile raf = new RandomAccessFile(cacheValue, "rw")) {
                    FileChannel channel = raf.getChannel();
                    Preconditions6.checkNotNullExpressionValue(channel, "raf.channel");
                    try (FileLock lock = FileLocks.lock(channel);
                         FileInputStream in = new FileInputStream(cacheValue)) {
                        response = key.parse(in);
                    }
                } catch (ak7 e) {
                    response = null;
                    cacheValue.toString();
                    String methodName = key.methodName;
                    Objects.toString(message);
                } catch (IOException e) {
                    response = null;
                    cacheValue.toString();
                }
            } else if (!cacheValue.delete()) {
                cacheValue.toString();
            }
        }
        cache.clock.now(TimeUnit.MILLISECONDS);
        if (response == null) {
            return false;
        }
        if (responseListener == null) {
            Preconditions6.throwUninitializedProperty("responseListener");
            throw null;
        }
        // A hit is delivered as three listener callbacks in order: the default header metadata,
        // the parsed response, then OK status with the same metadata.
        Metadata2 headerMetadata = MetadataDefaults.headerMetadata;
        responseListener.onError(headerMetadata);
        if (responseListener == null) {
            Preconditions6.throwUninitializedProperty("responseListener");
            throw null;
        }
        responseListener.onResult(response);
        if (responseListener == null) {
            Preconditions6.throwUninitializedProperty("responseListener");
            throw null;
        }
        responseListener.onProgress(CallStatus.OK, headerMetadata);
        return true;
    }
}
