/*
 * Predicate that passes only hint requests whose filter id equals the lensId of the event given at
 * construction; a null request fails the check.
 */
package app.lens;

public final class RequestAccessFilter<T> implements ItemCheck {
    public final InitiatedEvent requestAccessor;

   public RequestAccessFilter(InitiatedEvent requestAccessor) {
      this.requestAccessor = requestAccessor;
   }

   @Override
   public boolean test(Object value) {
      ShowHintRequestBase request = (ShowHintRequestBase) value;
      Preconditions6.checkNotNull(request, "request");
      return Preconditions6.areEqual(request.getFilterId(), this.requestAccessor.lensId);
   }
}
