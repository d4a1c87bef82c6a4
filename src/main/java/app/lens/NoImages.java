package app.lens;

public final class NoImages extends BaseRouteResolver {
    public final ViewState state;
    public final LensId lensId;

    public NoImages(LensId lensId) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
        this.state = EmptyViewState.EMPTY;
    }

    @Override
    public ViewState getState() {
        return this.state;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NoImages) {
                NoImages that = (NoImages) other;
                if (Preconditions6.areEqual(this.lensId, that.lensId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        LensId id = this.lensId;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NoImages(lensId=" + this.lensId + ")";
    }
}
