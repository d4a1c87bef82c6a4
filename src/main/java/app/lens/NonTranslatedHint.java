package app.lens;

public final class NonTranslatedHint extends LensSelectionBase {
    public final LensId hintId;
    public final boolean autoHide;
    public final boolean animated;

    public NonTranslatedHint(LensId hintId, boolean autoHide, boolean animated) {
        super(hintId, autoHide, animated, null);
        Intrinsics.i(hintId, "hintId");
        this.hintId = hintId;
        this.autoHide = autoHide;
        this.animated = animated;
    }

    @Override
    public LensId getLensId() {
        return this.hintId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NonTranslatedHint) {
                NonTranslatedHint translatedHint = (NonTranslatedHint) other;
                if (Intrinsics.f(this.hintId, translatedHint.hintId)) {
                    if (!(this.autoHide == translatedHint.autoHide)) {
                        return false;
                    }
                    if (!(this.animated == translatedHint.animated)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.hintId != null ? this.hintId.hashCode() : 0) * 31;
        int hashCode2 = (hashCode + (this.autoHide ? 1 : 0)) * 31;
        return hashCode2 + (this.animated ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NonTranslated(hintId=");
        sb.append(this.hintId);
        sb.append(", autoHide=");
        sb.append(this.autoHide);
        sb.append(", animated=");
        sb.append(this.animated);
        sb.append(")");
        return sb.toString();
    }
}
