package app.lens;

public final class FavoriteLens extends AbstractDigitsField {

    public final LensId lensId;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FavoriteLens) {
                FavoriteLens otherFavorite = (FavoriteLens) other;
                if (Preconditions6.areEqual(this.lensId, otherFavorite.lensId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId id = this.lensId;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Favorite(lensId=" + this.lensId + ")";
    }

    public FavoriteLens(LensId lensId) {
        Preconditions6.requireNotNull(lensId, "lensId");
        super(null);
        this.lensId = lensId;
    }
}
