package app.lens;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.TimeUnit;

public final class CachingCallListener extends mg_2 {
    public final MessageCaptureCall callState;
    public final o56 cacheConfig;
    public long cacheTimeMillis;

    public CachingCallListener(MessageCaptureCall callState,
                               o56 cacheConfig,
                               v4_2 callRestorer,
                               v4_2 listener) {
        this.callState = callState;
        this.cacheConfig = cacheConfig;
        super(listener);
        this.cacheTimeMillis = CacheFiles.ttlUnit(callState.context).toMillis(CacheFiles.ttl(callState.context));
    }

    @Override
    public void b(Object message) {
        ol5.i(message, "message");
        this.callState.cachedState = message;
        super.b(message);
    }

    @Override
    public void c(o56 headers) {
        ol5.i(headers, "headers");
        kt4 cacheControlHeader = SnapHeaders.cacheControlHeader;
        String cacheControl = (String) headers.f(cacheControlHeader);
        if (cacheControl != null) {
            int maxAge = fl1.a(com.belrorix.camerakit.internal.z_2.a(cacheControlHeader.a, cacheControl)).c;
            if (maxAge > 0) {
                cacheTimeMillis = TimeUnit.SECONDS.toMillis(maxAge);
            }
        }

        super.c(headers);
    }

    @Override
    public void d(l57 status, o56 trailers) {
        try {
            ol5.i(status, "status");
            ol5.i(trailers, "trailers");

            Object lastMessage = this.callState.lastMessage;

            if (status.j()) {
                MessageCaptureCall state = this.callState;
                Object cachedState = state.cachedState;
                long ttlMillis = this.cacheTimeMillis;
                if (ttlMillis > 0L && lastMessage != null && cachedState != null) {
                    String cacheKey = CacheFiles.cacheKey(state.context, state.callOptions, lastMessage, this.cacheConfig);
                    File stateFile = new File(CacheFiles.cacheDirectory(this.callState.context), cacheKey);
                    ElapsedTimer timer = this.callState.context.timer;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    timer.read(unit);
                    try (RandomAccessFile raf = new RandomAccessFile(stateFile, "")) {
                        FileChannel channel = raf.getChannel();
                        ol5.g(channel, "raf.channel");
                        try (FileLock lock = FileLocksKt.tryLockOverlapping(channel)) {
                            try (FileOutputStream output = new FileOutputStream(stateFile)) {
                                x92 marshaller = (x92) this.callState.callOptions.e;
                                marshaller.getClass();
                                mx1 response = new mx1((fy4) cachedState, marshaller.a);
                                ol5.g(response, "method.streamResponse(safeResponse)");
                                jk7.a(response, output, 0, 2, null);
                            }
                            stateFile.setLastModified(this.callState.context.clock.now(unit) + ttlMillis);
                        }
                    }
                    this.callState.context.timer.read(unit);
                    super.d(status, trailers);
                    return;
                }
            } else {
                // On permission denied, drop the cached response for this request.
                com.belrorix.camerakit.internal.vj7 code = status.a;
                l57 permissionDenied = l57.j;
                ol5.g(permissionDenied, "Status.PERMISSION_DENIED");
                if (code == permissionDenied.a && lastMessage != null) {
                    MessageCaptureCall state = this.callState;
                    String cacheKey = CacheFiles.cacheKey(state.context, state.callOptions, lastMessage, this.cacheConfig);
                    File stateFile = new File(CacheFiles.cacheDirectory(this.callState.context), cacheKey);
                    if (stateFile.exists() && !stateFile.delete()) {
                        stateFile.toString();
                        String methodName = this.callState.callOptions.b;
                    }
                }
            }

            super.d(status, trailers);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions from the cache file I/O without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
