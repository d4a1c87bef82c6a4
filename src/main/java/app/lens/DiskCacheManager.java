package app.lens;

import com.belrorix.camerakit.internal.wq8;
import com.belrorix.camerakit.internal.zq8;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DiskCacheManager {
    public final int appVersion;
    public final AtomicReference<zq8<FileHandle, FileLock, RandomAccessFile>> cacheRef;
    public final Clock2 clock;
    public final ValueProvider<File> directoryProvider;
    public final ValueProvider<Long> maxSize;
    public final ParamFunction<FileHandle, UnitValue> onOpen;
    public long openedAt;
    public long refCount;
    public final int valueCount;

    public final wq8<FileHandle, Closeable> acquire() throws IOException {
        FileHandle cache = null;
        ThreadChecks.check();
        AtomicReference<zq8<FileHandle, FileLock, RandomAccessFile>> atomicReference = this.cacheRef;
        synchronized (atomicReference) {
            // The cache is opened by the first lease and shared by the later ones.
            if (this.refCount++ == 0) {
                try {
                    this.clock.now(TimeUnit.MILLISECONDS);
                    File directory = this.directoryProvider.get();
                    long longValue = this.maxSize.get().longValue();
                    String unused = CacheLeaseUtils.LEASER_TAG;
                    Objects.toString(directory);
                    if (directory.exists() || directory.mkdirs()) {
                        File file = new File(directory, "lock");
                        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "");
                        FileChannel channel = randomAccessFile.getChannel();
                        Preconditions6.checkNotNullExpressionValue(channel, "lockRaf.channel");
                        FileLock tryLockOverlapping = FileLocksKt.tryLockOverlapping(channel);
                        FileHandle opened = FileHandle.open(directory, this.appVersion, this.valueCount, longValue);
                        Preconditions6.checkNotNullExpressionValue(opened, "");
                        this.onOpen.invoke(opened);
                        this.openedAt = this.clock.now(TimeUnit.MILLISECONDS);
                        AtomicReference<zq8<FileHandle, FileLock, RandomAccessFile>> atomicReference2 = this.cacheRef;
                        Preconditions6.checkNotNullExpressionValue(opened, "cache");
                        atomicReference2.set(new zq8<>(opened, tryLockOverlapping, randomAccessFile));
                        this.clock.now(TimeUnit.MILLISECONDS);
                        directory.toString();
                    } else {
                        throw new IOException("Failed ot create cache directory in [" + directory + "]");
                    }
                } catch (IOException e) {
                    String unused2 = CacheLeaseUtils.LEASER_TAG;
                    this.refCount--;
                    throw e;
                }
            }
            zq8 triple = this.cacheRef.get();
            if (triple != null) {
                String unused3 = CacheLeaseUtils.LEASER_TAG;
                cache = (FileHandle) triple.l;
            }
            if (cache == null) {
                throw new IllegalStateException("Expected DiskLruCache state to be not null at reference count: [" + this.refCount + "]");
            }
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        return new wq8<>(cache, new FileLockHandle2(this, atomicBoolean));
    }

    public DiskCacheManager(int appVersion, int valueCount, ValueProvider<Long> cacheMaxSize, Clock2 wallClock,
            ValueProvider<? extends File> cacheDirectoryProvider, ParamFunction<? super FileHandle, UnitValue> onOpen) {
        Preconditions6.checkNotNullParameter(cacheMaxSize, "cacheMaxSize");
        Preconditions6.checkNotNullParameter(wallClock, "wallClock");
        Preconditions6.checkNotNullParameter(cacheDirectoryProvider, "cacheDirectoryProvider");
        Preconditions6.checkNotNullParameter(onOpen, "onOpen");
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = cacheMaxSize;
        this.clock = wallClock;
        this.directoryProvider = (ValueProvider<File>) cacheDirectoryProvider;
        this.onOpen = (ParamFunction<FileHandle, UnitValue>) onOpen;
        this.cacheRef = new AtomicReference<>();
        this.openedAt = Long.MIN_VALUE;
    }
}
