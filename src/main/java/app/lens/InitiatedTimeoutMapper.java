/*
 * Maps each lens-initiated event to a stream that waits for the first processor event owned by the
 * same lens and maps it with a TimeoutFunction. The lens id and a millisecond start time are
 * captured when the event is mapped and passed to that function.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class InitiatedTimeoutMapper<T, R> implements Mapper2 {

   public final TimeSourceHolder clock;
   public final LensCore provider;

   public InitiatedTimeoutMapper(TimeSourceHolder clock, LensCore provider) {

      this.clock = clock;
      this.provider = provider;
   }

   @Override
   public Object apply(Object obj) {
      final InitiatedEvent initiated = (InitiatedEvent) obj;
      Preconditions6.checkNotNull(initiated, "initiated");
      final LensId lensId = LensRequests.lensIdOf(initiated.filterRequests).id;
      // Read at mapping time, before anything subscribes, so the timestamp marks when the event
      // was mapped rather than when the matching event arrives.
      final long startedTimestamp = this.clock.clock.now(TimeUnit.MILLISECONDS);
      Observable2 observable2 = this.provider.processor().getObservable();
      OwnerMatchPredicate predicate = new OwnerMatchPredicate<>(lensId);
      return
              new FilterObservable<>(observable2, predicate)
                      .take(1L)
              .map(new TimeoutFunction<>(this, lensId, startedTimestamp));
   }
}
