package app.lens;

public final class IconOnlyState extends BaseState {
    public final LensId lensId;
    public final Rectangle windowRectangle;

    public IconOnlyState(LensId lensId, Rectangle windowRectangle) {
        super(null);
        Preconditions6.checkNotNull(lensId, "lensId");
        Preconditions6.checkNotNull(windowRectangle, "windowRectangle");
        this.lensId = lensId;
        this.windowRectangle = windowRectangle;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IconOnlyState) {
                IconOnlyState that = (IconOnlyState) other;
                if (Preconditions6.equal(this.lensId, that.lensId) && Preconditions6.equal(this.windowRectangle, that.windowRectangle)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public LensId getLensId() {
        return this.lensId;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        int result = (lensId != null ? lensId.hashCode() : 0) * 31;
        Rectangle windowRectangle = this.windowRectangle;
        return result + (windowRectangle != null ? windowRectangle.hashCode() : 0);
    }

    @Override
    public Object withWindowRectangle(Object o) {
        Rectangle rectangle = (Rectangle) o;
        Preconditions6.checkNotNull(rectangle, "rectangle");
        return new IconOnlyState(this.lensId, rectangle);
    }

    @Override
    public String toString() {
        return "IconOnly(lensId=" + this.lensId + ", windowRectangle=" + this.windowRectangle + ")";
    }
}
