package app.lens;

public final class ActionsState {

    public static final ActionsStateCompanion Companion = new ActionsStateCompanion();

    public static final ActionsState INITIAL;

    public final BaseComponent previous;

    public final BaseComponent current;

    static {
        NoneState noneState = NoneState.INSTANCE;
        INITIAL = new ActionsState(noneState, noneState);
    }

    public ActionsState(
            BaseComponent previousIn,
            BaseComponent currentIn
    ) {
        ol5.i(previousIn, "previous");
        ol5.i(currentIn, "current");
        previous = previousIn;
        current = currentIn;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionsState) {
                ActionsState thisCast = (ActionsState) other;
                return (ol5.f(previous, thisCast.previous) && ol5.f(this.current, thisCast.current));
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        BaseComponent previous = this.previous;
        int hashcode = (previous != null ? previous.hashCode() : 0) * 31;
        BaseComponent current = this.current;
        return hashcode + (current != null ? current.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Actions(previous=" + this.previous + ", current=" + this.current + ")";
    }
}
