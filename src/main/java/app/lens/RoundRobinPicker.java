package app.lens;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class RoundRobinPicker extends MatchableItem {

    public static final AtomicIntegerFieldUpdater<RoundRobinPicker> INDEX_UPDATER = AtomicIntegerFieldUpdater.newUpdater(RoundRobinPicker.class, "");

    public final List<Callbacks> endpoints;

    public volatile int index;


    @Override
    public PickResult pick(BaseEmptyEvent subChannelArgs) {
        int size = this.endpoints.size();
        int increment = INDEX_UPDATER.incrementAndGet(this);
        if (increment >= size) {
            int index = increment % size;
            INDEX_UPDATER.compareAndSet(this, increment, index);
            increment = index;
        }
        return PickResult.withSubchannel(endpoints.get(increment));
    }


    @Override
    public final boolean matches(MatchableItem other) {
        if (!(other instanceof RoundRobinPicker)) {
            return false;
        }
        RoundRobinPicker otherPicker = (RoundRobinPicker) other;
        if (otherPicker == this) {
            return true;
        }
        if (this.endpoints.size() != otherPicker.endpoints.size()) {
            return false;
        }
        return new HashSet<>(this.endpoints).containsAll(otherPicker.endpoints);
    }


    @Override
    public final String toString() {
        return new ToStringHelper(RoundRobinPicker.class.getSimpleName()).add("list", this.endpoints).toString();
    }


    public RoundRobinPicker(List<Callbacks> list, int startIndex) {
        super(null);
        Preconditions3.checkArgument(!list.isEmpty(), "empty list");
        this.endpoints = list;
        this.index = startIndex - 1;
    }
}
