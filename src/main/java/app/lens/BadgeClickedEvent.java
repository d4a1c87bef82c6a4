package app.lens;

public final class BadgeClickedEvent extends LensViewEvent {
    public final LensId lensId;

    public BadgeClickedEvent(LensId lensId) {
        super(null);
        Preconditions6.requireParam(lensId, "lensId");
        this.lensId = lensId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof BadgeClickedEvent && Preconditions6.isEqual(this.lensId, ((BadgeClickedEvent) obj).lensId);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        LensId lensId = this.lensId;
        return lensId != null ? lensId.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BadgeClicked(lensId=");
        stringBuilder.append(this.lensId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
