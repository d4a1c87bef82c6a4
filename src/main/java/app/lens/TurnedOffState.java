/*
 * Transition state for a turned-off filter. Its id comes from the filter, and equality, hashing
 * and toString depend on filterInfo alone.
 */
package app.lens;

public final class TurnedOffState extends TransitionState {
    public final FilterInfo filterInfo;

    public TurnedOffState(FilterInfo filterInfo) {
        // Checked before super, so a null filterInfo fails in the check rather than at getId.
        SafeList3.checkParameterNotNull(filterInfo, "filterInfo");
        super(filterInfo.getId(), null);
        this.filterInfo = filterInfo;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof TurnedOffState) && SafeList3.areEqual(this.filterInfo, ((TurnedOffState) obj).filterInfo));
    }

    @Override
    public int hashCode() {
        FilterInfo filterInfo = this.filterInfo;
        return filterInfo != null ? filterInfo.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TurnedOff(filterInfo=" + this.filterInfo + ")";
    }
}
