package app.lens;

import com.belrorix.camerakit.internal.Pair2;

import java.io.Closeable;

public abstract class CacheLeaseUtils {
    public static final String LEASER_TAG;

    public static final void release(Pair2<FileHandle, ? extends Closeable> lease) {

        try {
            Preconditions6.checkParameter(lease, "$this$release");
            lease.second.close();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }

    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        String prefix = "DiskLruCacheLeaser";
        int pid = android.os.Process.myPid();
        LEASER_TAG = prefix + ':' + pid;
    }
}
