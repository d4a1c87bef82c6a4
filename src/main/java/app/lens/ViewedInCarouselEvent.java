/*
 * Immutable event recording a lens id, optional snap info and a view time in milliseconds.
 * Equality, hash and text cover all three fields.
 */
package app.lens;

/**
 * Event indicating a carousel item was viewed.
 */
public final class ViewedInCarouselEvent extends AbstractConfigBase {

    public final LensId lensId;
    public final String snapInfo;
    public final long viewTimeMs;

    public ViewedInCarouselEvent(LensId lensId, String snapInfo, long viewTimeMs) {
        super(null);
        Preconditions6.checkParameterNotNull(lensId, "lensId");
        this.lensId = lensId;
        // snapInfo is not checked, so null is accepted, and toString prints it as null.
        this.snapInfo = snapInfo;
        this.viewTimeMs = viewTimeMs;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewedInCarouselEvent) {
                ViewedInCarouselEvent viewedInCarouselEvent = (ViewedInCarouselEvent) obj;
                // Lens ids and snap info are compared with areEqual, and the view time is compared
                // with ==.
                if (Preconditions6.areEqual(this.lensId, viewedInCarouselEvent.lensId) && Preconditions6.areEqual(this.snapInfo, viewedInCarouselEvent.snapInfo) && this.viewTimeMs == viewedInCarouselEvent.viewTimeMs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        LensId lensId = this.lensId;
        int snapInfoHash = 0;
        int hashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        String snapInfo = this.snapInfo;
        if (snapInfo != null) {
            snapInfoHash = snapInfo.hashCode();
        }
        long viewTime = this.viewTimeMs;
        // Uses the 31-multiplier scheme: (idHash*31 + snapHash)*31, plus the long folded by
        // XOR-ing its high and low halves. For example, a null id and null snap with viewTimeMs 5
        // would hash to 5.
        return ((hashCode + snapInfoHash) * 31) + ((int) (viewTime ^ (viewTime >>> 32)));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ViewedInCarousel(lensId=");
        sb.append(this.lensId);
        sb.append(", snapInfo=");
        sb.append(this.snapInfo);
        sb.append(", viewTimeMs=");
        sb.append(this.viewTimeMs);
        sb.append(")");
        return sb.toString();
    }
}
