package app.lens;

import com.belrorix.camerakit.internal.ys0;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class FileQueue<T> {
   public final File lockFile;
   public final String queueName;
   public final ParamFunction<ParamFunction<? super ByteSerializer<T>, ? extends ByteSerializer<T>>, ClosableSink<T>> queueProvider;

   public FileQueue(String queueName, File lockFile, ParamFunction<? super ParamFunction<? super ByteSerializer<T>, ? extends ByteSerializer<T>>, ? extends ClosableSink<T>> objectQueueProvider) {
      Preconditions6.checkNotNullParameter(queueName, "queueName");
      Preconditions6.checkNotNullParameter(lockFile, "lockFile");
      Preconditions6.checkNotNullParameter(objectQueueProvider, "objectQueueProvider");
      this.queueName = queueName;
      this.lockFile = lockFile;
      this.queueProvider = (ParamFunction<ParamFunction<? super ByteSerializer<T>, ? extends ByteSerializer<T>>, ClosableSink<T>>)(ParamFunction)objectQueueProvider;
   }

   public final ClosableQueueReader<T> open(CallSite callsite) throws IOException, InterruptedException {
      Preconditions6.checkNotNullParameter(callsite, "callsite");
      long startNanos = System.nanoTime();
      callsite.mark();
      RandomAccessFile lockRaf = new RandomAccessFile(this.lockFile, "");
      FileChannel channel = lockRaf.getChannel();
      Preconditions6.checkNotNull(channel, "lockRaf.channel");
      FileLock lock = null;

      // Spin until the file lock is acquired or the thread is interrupted.
      while(true) {
         if (lock != null) {
            break;
         }

         Thread thread = Thread.currentThread();
         Preconditions6.checkNotNull(thread, "Thread.currentThread()");
         if (thread.isInterrupted()) {
            throw new InterruptedException("Interrupted while trying to acquire a FileLock");
         }

         try {
            lock = channel.tryLock();
         } catch (OverlappingFileLockException ignored) {
         }
      }

      AtomicLong counter = new AtomicLong();

      ElementQueue queue;
      try {
         if (false) {
            throw (IOException)null;
         }

         ParamFunction provider = this.queueProvider;
         ys0 input = new ys0(counter);
         queue = (ElementQueue)provider.invoke(input);
         queue.iterator();
      } catch (IOException e) {
         lock.release();
         throw e;
      }

      long lockedNanos = System.nanoTime();
      callsite.mark();
      TimeUnit.NANOSECONDS.toMillis(lockedNanos - startNanos);
      AtomicBoolean closed = new AtomicBoolean();
      ClosableQueueReader reader = new ClosableQueueReader<>(queue, counter, new FileLockHandle(this, closed, queue, lock, lockRaf, lockedNanos, callsite));
      return reader;
   }
}
