/*
 * Immutable state holding one FilterInfo and passing its id with null to the parent. Equality and
 * hash use only filterInfo, so two states with equal filter infos compare equal and hash alike,
 * whatever the parent holds.
 */
package app.lens;

public final class FilterOnState extends TransitionState {
	public final FilterInfo filterInfo;

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof FilterOnState) {
				FilterOnState otherState = (FilterOnState)other;
				if (Preconditions6.equal(this.filterInfo, otherState.filterInfo)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		FilterInfo filterInfo = this.filterInfo;
		return filterInfo != null ? filterInfo.hashCode() : 0;
	}

	public final String toString() {
		return "TurnedOn(filterInfo=" + this.filterInfo + ")";
	}

	public FilterOnState(FilterInfo filterInfo) {
		Preconditions6.checkNotNull(filterInfo, "filterInfo");
		super(filterInfo.getId(), null);
		this.filterInfo = filterInfo;
	}
}
