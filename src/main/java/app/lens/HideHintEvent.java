package app.lens;

public final class HideHintEvent extends AbstractFilterEvent {
    public final LensId filterId;

    @Override
    public LensId getFilterId() {
        return this.filterId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HideHintEvent) {
                HideHintEvent other = (HideHintEvent)obj;
                return Preconditions6.areEqual(this.filterId, other.filterId);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        LensId filterId = this.filterId;
        return filterId != null ? filterId.hashCode() : 0;
    }

    public String toString() {
        return "HideHint(filterId=" + this.filterId + ")";
    }

    public HideHintEvent(LensId filterId) {
        super(filterId, null);
        Preconditions6.checkNotNullParameter(filterId, "filterId");
        this.filterId = filterId;
    }
}
