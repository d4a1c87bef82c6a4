/*
 * Maps each playback UI event to the playback action it asks for. Three singleton events are
 * matched by equality and map to singleton actions, while mute, timeline-bounds and position
 * events copy their payload into a new action. Any other event throws.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class EventToActionMapper<T, R> implements Mapper2 {
    /**
     * Shared instance; the mapper holds no state, so one copy serves every stream.
     */
    public static final EventToActionMapper INSTANCE = new EventToActionMapper<>();

    @Override
    public Object apply(Object action) {
      AbstractDefaultHolder event = (AbstractDefaultHolder) action;
      // A null event fails this check before any branch is tried.
      Preconditions6.checkNotNull(event, "event");
      PlaybackAction result;
      if (Preconditions6.areEqual(event, IdleEmptyState.INSTANCE)) {
         result = IdleAction.INSTANCE;
      } else if (Preconditions6.areEqual(event, EmptyAction.INSTANCE)) {
         result = EmptyPlaybackAction.INSTANCE;
      } else if (Preconditions6.areEqual(event, DefaultEmpty2.INSTANCE)) {
         result = EmptyValue2.EMPTY;
      } else if (event instanceof MuteToggledEvent) {
         result = new VolumeAdjustment(((MuteToggledEvent) event).muted);
      } else if (event instanceof TimelineBoundsChanged) {
         TimelineBoundsChanged bounds = (TimelineBoundsChanged) event;
         result = new AdjustPlaybackPositionAction(bounds.startPosition, bounds.endPosition);
      } else {
         // Events of any unlisted type end here with UnknownResultException, so each new event
         // type needs its own branch above.
         if (!(event instanceof PositionSelectedEvent)) {
            throw new UnknownResultException();
         }

         result = new SelectPosition(((PositionSelectedEvent) event).position);
      }

      return result;
   }
}
