/*
 * Lets a Boolean through only when it differs from the previous fetcher's forced value, so values
 * that match that state are dropped.
 */
package app.lens;

public final class ChangeFilter<T> implements Predicate {

   public final LensFetcher previous;

   @Override
   public boolean test(Object value) {
      Boolean it = (Boolean)value;
      Preconditions6.checkNotNull(it, "it");
      return !Preconditions6.areEqual(it, this.previous.forced);
   }

   public ChangeFilter(LensFetcher previous) {

      this.previous = previous;
   }

}
