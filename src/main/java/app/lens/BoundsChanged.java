/*
 * Immutable event holding a start and an end position, with value-based equals, hashCode and
 * toString.
 */
package app.lens;

import com.belrorix.lenses.videoeditor.TimelineView;

public final class BoundsChanged extends TimelineView.a_2 {
    public final float startPosition;
    public final float endPosition;

    public BoundsChanged(float startPosition, float endPosition) {
        super(null);
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BoundsChanged) {
                BoundsChanged other = (BoundsChanged) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches the bit patterns that hashCode uses.
                if (Float.compare(this.startPosition, other.startPosition) == 0 && Float.compare(this.endPosition, other.endPosition) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a start of 0.0f has bits 0, so the hash is just the bit pattern of endPosition;
        // for other values the int multiplication may overflow, which is harmless here.
        return (Float.floatToIntBits(this.startPosition) * 31) + Float.floatToIntBits(this.endPosition);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BoundsChanged(startPosition=");
        sb.append(this.startPosition);
        sb.append(", endPosition=");
        sb.append(this.endPosition);
        sb.append(")");
        return sb.toString();
    }
}
