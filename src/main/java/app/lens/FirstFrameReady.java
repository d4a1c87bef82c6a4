package app.lens;

public final class FirstFrameReady extends TransitionState {
    public final FilterInfo filterInfo;

    public FirstFrameReady(FilterInfo filterInfo) {
        super(filterInfo.getId(), null);
        Preconditions6.checkNotNullParameter(filterInfo, "filterInfo");
        this.filterInfo = filterInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FirstFrameReady) {
                FirstFrameReady firstFrameReady = (FirstFrameReady) obj;
                if (Preconditions6.areEqual(this.filterInfo, firstFrameReady.filterInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        FilterInfo filterInfo = this.filterInfo;
        if (filterInfo != null) {
            return filterInfo.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "FirstFrameReady(filterInfo=" + this.filterInfo + ")";
    }
}
