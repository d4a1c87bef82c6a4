/*
 * Timeline event that carries a selected float position, with value equality.
 */
package app.lens;

import com.belrorix.lenses.videoeditor.TimelineView;

public final class PositionSelected2 extends TimelineView.a_2 {
    public final float position;

    public PositionSelected2(float f) {
        super(null);
        this.position = f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches floatToIntBits in hashCode.
            return (obj instanceof PositionSelected2) && Float.compare(this.position, ((PositionSelected2) obj).position) == 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.position);
    }

    @Override
    public String toString() {
        return "PositionSelected(position=" + this.position + ")";
    }
}
