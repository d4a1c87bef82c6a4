package app.lens;

public final class EventTypePredicate<T> implements Predicate {
   public static final EventTypePredicate INSTANCE = new EventTypePredicate<>();

   @Override
   public boolean test(Object value) {
      CarouselEvent event = (CarouselEvent) value;
      Preconditions6.checkParameterNotNull(event, "event");
      return event instanceof EmptyCarouselState;
   }
}
