package app.lens;

import java.util.HashSet;

/**
 * A utility class that tracks a set of unique {@code T} elements marked with a boolean flag,
 * and calls {@link #onDeactivated} when the last active element is removed from the set and
 * {@link #onActivated} when the first one is added to the empty set again.
 */
public abstract class ActiveSetToggle<T> {
    public final HashSet<T> activeKeys = new HashSet<>();

    public final void setActive(T key, boolean active) {
        int activeCount = activeKeys.size();
        if (active) {
            activeKeys.add(key);
            if (activeCount == 0) {
                onActivated();
            }
        } else {
            if (activeKeys.remove(key) && activeCount == 1) {
                onDeactivated();
            }
        }
    }

    public abstract void onActivated();

    public abstract void onDeactivated();
}
