/*
 * Translates timeline view events into timeline events. A bounds change keeps its start and end
 * positions, and a position selection keeps its position.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.lenses.videoeditor.TimelineView;

public final class TimelineEventMapper<T, R> implements Function {

    public static final TimelineEventMapper INSTANCE = new TimelineEventMapper();

    @Override public Object apply(Object obj) {
        TimelineEvent timelineevent;
        TimelineView.a_2 event = (TimelineView.a_2) obj;
        Preconditions6.checkNotNull(event, "event");
        if (event instanceof BoundsChanged) {
            BoundsChanged t = (BoundsChanged) event;
            timelineevent = new TimelineBoundsChanged(t.startPosition, t.endPosition);
        } else if (event instanceof PositionSelected2) {
            PositionSelected2 u = (PositionSelected2) event;
            timelineevent = new TimelinePositionEvent(u.position);
        } else {
            // Any other event subtype throws vq8, so each new TimelineView event type needs a
            // branch here.
            throw new vq8();
        }
        return timelineevent;
    }
}
