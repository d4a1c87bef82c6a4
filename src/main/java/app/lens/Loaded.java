package app.lens;

/**
 * State holding the {@link FilterInfo} of a loaded filter.
 */
public final class Loaded extends TransitionState {

    public final FilterInfo filterInfo;

    public Loaded(FilterInfo filterInfo) {
        ol5.i(filterInfo, "filterInfo");
        super(filterInfo.getId(), null);
        this.filterInfo = filterInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Loaded) {
                Loaded other = (Loaded) obj;
                return ol5.f(this.filterInfo, other.filterInfo);
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        FilterInfo filterInfo = this.filterInfo;
        return filterInfo != null ? filterInfo.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Loaded(filterInfo=" + this.filterInfo + ")";
    }
}
