/*
 * Stateless predicate that lets through only FilteredPlayerEvent instances; a null event fails the
 * not-null check.
 */
package app.lens;

public final class PlayerEventFilter<T> implements ItemCheck {
   public static final PlayerEventFilter INSTANCE = new PlayerEventFilter<>();

   @Override
   public boolean test(Object action) {
      PlayerEvent event = (PlayerEvent) action;
      Preconditions6.checkNotNull(event, "it");
      return event instanceof FilteredPlayerEvent;
   }
}
