package app.lens;

public final class LensWithAttribution extends LensOverlayState {

    public final LensId lensId;
    public final Rectangle windowRectangle;
    public final String lensName;
    public final String lensAuthor;
    public final boolean showInfinitely;

    public static LensWithAttribution copy(LensWithAttribution withAttribution, LensId lensId, Rectangle windowRectangle,
                                           String lensName, String lensAuthor, boolean showInfinitely, int mask, Object marker) {
        if ((mask & 1) != 0) {
            lensId = withAttribution.lensId;
        } else {
            lensId = null;
        }
        if ((mask & 2) != 0) {
            windowRectangle = withAttribution.windowRectangle;
        }
        if ((mask & 4) != 0) {
            lensName = withAttribution.lensName;
        } else {
            lensName = null;
        }
        if ((mask & 8) != 0) {
            lensAuthor = withAttribution.lensAuthor;
        } else {
            lensAuthor = null;
        }
        if ((mask & 16) != 0) {
            showInfinitely = withAttribution.showInfinitely;
        }
        withAttribution.getClass();
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        Preconditions6.checkNotNullParameter(windowRectangle, "windowRectangle");
        return new LensWithAttribution(lensId, windowRectangle, lensName, lensAuthor, showInfinitely);
    }

    @Override
    public Object withRectangle(Object rect) {
        Rectangle rectangle = (Rectangle) rect;
        Preconditions6.checkNotNullParameter(rectangle, "rectangle");
        return copy(this, null, rectangle, null, null, false, 29, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LensWithAttribution) {
                LensWithAttribution withAttribution = (LensWithAttribution) obj;
                if (Preconditions6.areEqual(this.lensId, withAttribution.lensId)
                        && Preconditions6.areEqual(this.windowRectangle, withAttribution.windowRectangle)
                        && Preconditions6.areEqual(this.lensName, withAttribution.lensName)
                        && Preconditions6.areEqual(this.lensAuthor, withAttribution.lensAuthor)
                        && this.showInfinitely == withAttribution.showInfinitely) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int lensIdHash;
        LensId lensId = this.lensId;
        int rectangleHash = 0;
        if (lensId != null) {
            lensIdHash = lensId.hashCode();
        } else {
            lensIdHash = 0;
        }
        int result = lensIdHash * 31;
        Rectangle windowRectangle = this.windowRectangle;
        if (windowRectangle != null) {
            rectangleHash = windowRectangle.hashCode();
        }
        result = (result + rectangleHash) * 31;
        String lensName = this.lensName;
        int lensNameHash = lensName != null ? lensName.hashCode() : 0;
        result = (result + lensNameHash) * 31;
        String lensAuthor = this.lensAuthor;
        int lensAuthorHash = lensAuthor != null ? lensAuthor.hashCode() : 0;
        result = (result + lensAuthorHash) * 31;
        int showInfinitelyHash = this.showInfinitely ? 1 : 0;
        return result + (showInfinitelyHash != 0 ? 1 : showInfinitelyHash);
    }

    @Override
    public String toString() {
        return "WithAttribution(lensId=" + this.lensId + ", windowRectangle=" + this.windowRectangle + ", lensName=" + this.lensName + ", lensAuthor=" + this.lensAuthor + ", showInfinitely=" + this.showInfinitely + ")";
    }

    @Override
    public LensId getLensId() {
        return lensId;
    }

    public LensWithAttribution(LensId lensId, Rectangle windowRectangle, String lensName, String lensAuthor, boolean showInfinitely) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        Preconditions6.checkNotNullParameter(windowRectangle, "windowRectangle");
        this.lensId = lensId;
        this.windowRectangle = windowRectangle;
        this.lensName = lensName;
        this.lensAuthor = lensAuthor;
        this.showInfinitely = showInfinitely;
    }

}
