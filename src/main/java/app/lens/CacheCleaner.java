package app.lens;

import com.belrorix.camerakit.internal.SafeObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Drops every queued element that is pending or unpublished; the remaining elements are written back.
 */
public final class CacheCleaner<T> implements Consumer {
   public final ArrayList pending;
   public final FileQueue store;
   public final TypedStream emitter;
   public final MetricsEventSource context;
   public final long startTime;

   @Override
   public void accept(Object value) {
      try {
         Iterable unPublishedEvents = (Iterable) value;
         long localElapsed = System.nanoTime() - this.startTime;
         Preconditions6.checkNotNull(unPublishedEvents, "unPublishedEvents");
         List unPublishedEventsList = CollectionsKt.toList(unPublishedEvents);
         HashSet pendingEventsSet = CollectionsKt.toHashSet(CollectionsKt.plus(this.pending, unPublishedEventsList));
         if (!unPublishedEventsList.isEmpty()) {
            String tag = (this.context.config).tag;
            int diskCount = unPublishedEventsList.size();
         }

         String tag = (this.context.config).tag;
         int pendingCount = pendingEventsSet.size();
         long elapsedDurationMillis = TimeUnit.NANOSECONDS.toMillis(localElapsed);
         ClosableQueueReader diskQueueUpdate = this.store.open(this.context.metricNamer.named("remove"));

         try {
            ArrayList elementsToRemove = new ArrayList<>();
            Iterator iterator = ((DiskQueue) diskQueueUpdate.queue).iterator();

            while (((DiskQueue.DiskIterator) iterator).delegate.hasNext()) {
               Object element;

               try {
                  if (false) {
                     throw (IOException) null;
                  }
                  element = ((DiskQueue.DiskIterator) iterator).next();
               } catch (IOException e) {
                  element = null;
               }

               ((DiskQueue.DiskIterator) iterator).delegate.remove();
               if (element != null && !pendingEventsSet.contains(element)) {
                  elementsToRemove.add(element);
               }
            }

            for (Object removedElement : elementsToRemove) {
               try {
                  diskQueueUpdate.queue.add(removedElement);
               } catch (IOException e) {
               }
            }
         } finally {
            diskQueueUpdate.closeable.close();
         }

         ((SafeObserver) this.emitter).onNext(Completion.INSTANCE);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public CacheCleaner(
      MetricsEventSource context,
      long startTime,
      ArrayList pending,
      FileQueue store,
      TypedStream emitter
   ) {
      this.context = context;
      this.startTime = startTime;
      this.pending = pending;
      this.store = store;
      this.emitter = emitter;
   }

   // Rethrows checked exceptions without declaring them.
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
