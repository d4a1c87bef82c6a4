/*
 * Position on a timeline, ordered first by the timelines' g() values and then by their a() values.
 * resolveTime adjusts an instant either by a numeric offset or by a label with a locale, and can
 * then pass the result through the timeline's d().
 */
package app.lens;

import com.belrorix.camerakit.internal.r1_2;
import java.util.Locale;

public class TimedPosition implements Comparable<TimedPosition> {
    public po2 timeline;
    public int offset;
    public String label;
    public Locale locale;

    @Override
    public int compareTo(TimedPosition property) {
        po2 other = property.timeline;
        // r1_2.a decides the order; the a() comparison below runs only when the g() values compare
        // equal.
        int compare = r1_2.a(this.timeline.g(), other.g());
        if (compare != 0) {
            return compare;
        }
        return r1_2.a(this.timeline.a(), other.a());
    }

    public long resolveTime(long instant, boolean safe) {
        long offsetValue;
        // A null label selects the numeric offset; with a label, the offset field is ignored.
        if (this.label == null) {
            offsetValue = timeline.c(instant, offset);
        } else {
            offsetValue = timeline.a(instant, label, locale);
        }
        // With safe set, the result goes through timeline.d before it is returned.
        if (safe) {
            offsetValue = timeline.d(offsetValue);
        }
        return offsetValue;
    }
}
