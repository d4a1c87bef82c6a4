package app.lens;

public final class HintDisplayed extends BaseMessage {
    public final LensId hintId;
    public final String hintTranslation;
    public final boolean autoHide;

    public HintDisplayed(LensId hintId, String hintTranslation, boolean autoHide) {
        super(null);
        Preconditions6.checkNotNullParameter(hintId, "hintId");
        Preconditions6.checkNotNullParameter(hintTranslation, "hintTranslation");
        this.hintId = hintId;
        this.hintTranslation = hintTranslation;
        this.autoHide = autoHide;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof HintDisplayed) {
            HintDisplayed other = (HintDisplayed) o;
            return Preconditions6.areEqual(this.hintId, other.hintId)
                    && Preconditions6.areEqual(this.hintTranslation, other.hintTranslation)
                    && this.autoHide == other.autoHide;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = (this.hintId != null ? this.hintId.hashCode() : 0) * 31;
        result = (result + (this.hintTranslation != null ? this.hintTranslation.hashCode() : 0)) * 31;
        return result + (this.autoHide ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Displayed(hintId=" + this.hintId + ", hintTranslation=" + this.hintTranslation + ", autoHide=" + this.autoHide + ")";
    }
}
