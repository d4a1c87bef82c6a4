/*
 * Event holding a non-null list of filter requests; the superclass receives the key of the element
 * that ListUtils.elementOf picks from that list, while equality, hashing and toString depend only
 * on the list.
 */
package app.lens;

import java.util.List;

public final class InitiatedEvent extends TransitionState {
    public final List<FilterRequest> filterRequests;

    public InitiatedEvent(List<FilterRequest> list) {
        Preconditions6.checkNotNullParameter(list, "filterRequests");
        // elementOf is applied to the list before any field is set.
        super(ListUtils.elementOf(list).getKey(), null);
        this.filterRequests = list;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InitiatedEvent) && Preconditions6.areEqual(this.filterRequests, ((InitiatedEvent) obj).filterRequests);
        }
        return true;
    }

    public int hashCode() {
        List<FilterRequest> list = this.filterRequests;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "Initiated(filterRequests=" + this.filterRequests + ")";
    }
}
