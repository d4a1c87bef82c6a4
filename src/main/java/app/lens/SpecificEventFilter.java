/*
 * Predicate that rejects a CenteredItem whose position differs from eventType and passes every
 * other event, including ones that are not CenteredItem.
 */
package app.lens;

public final class SpecificEventFilter<T> implements Predicate {

    public final int eventType;

    public boolean test(Object o) {
        PlaceholderBase event = (PlaceholderBase) o;
        Preconditions6.i(event, "event");
        if (event instanceof CenteredItem) {
            CenteredItem item = (CenteredItem) event;
            // With eventType 2, a CenteredItem at position 2 passes and one at position 3 fails.
            if (item.position != eventType) {
                return false;
            }
        }

        return true;
    }

    public SpecificEventFilter(int eventType) {
        super();
        this.eventType = eventType;
    }
}
