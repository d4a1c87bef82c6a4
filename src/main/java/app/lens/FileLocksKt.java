/*
 * Acquires a lock on a file channel by retrying tryLock until it succeeds, keeping the calling
 * thread busy instead of blocking. The loop ends only with a lock, an interrupt, or an exception
 * from tryLock other than OverlappingFileLockException.
 */
package app.lens;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public abstract class FileLocksKt {
    public static final FileLock tryLockOverlapping(FileChannel $this$tryLockOverlapping) {
        try {
            Preconditions6.checkNotNullParameter($this$tryLockOverlapping, "$this$tryLockOverlapping");
            FileLock lock = null;
            while (lock == null) {
                Thread t = Thread.currentThread();
                Preconditions6.checkNotNullExpressionValue(t, "Thread.currentThread()");
                // Checked before every attempt; isInterrupted leaves the flag set, so the caller
                // can still see the interrupt.
                if (t.isInterrupted()) {
                    throw new InterruptedException("Interrupted while trying to acquire a FileLock");
                }
                try {
                    // tryLock returns null while another process holds an overlapping lock, which
                    // keeps the loop going.
                    lock = $this$tryLockOverlapping.tryLock();
                } catch (OverlappingFileLockException ignored) {
                    // Another lock held in this JVM overlaps the region; try again.
                }
            }
            return lock;
        } catch (Throwable thrown) {
            // Checked exceptions such as InterruptedException and IOException leave unwrapped,
            // though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
