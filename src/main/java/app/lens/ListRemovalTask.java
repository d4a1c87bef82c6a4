/*
 * Records an item's string form in the owner's shared tag list. It removes the owner from
 * owner.allValues only when that tag is the first one recorded.
 */
package app.lens;

import java.util.List;
import java.util.Objects;

public final class ListRemovalTask implements Task {
    public final DefaultConsumable owner;
    public final Object item;

    @Override
    public final void run() {
        List snapshot;
        // Adding the tag and copying the list happen under the same lock, so the size check below
        // sees a consistent snapshot even if other tasks add tags at the same time.
        synchronized (this.owner.tags) {
            this.owner.tags.add(this.item.toString());
            snapshot = bj0.B(this.owner.tags);
        }

        // Exactly one tag means this task added the first one; with two or more tags the owner
        // stays in allValues.
        if (snapshot.size() == 1) {
            Objects.toString(this.owner.value);
            Objects.toString(this.item);
            this.owner.allValues.remove(this.owner);
        } else {
            Objects.toString(this.owner.value);
            snapshot.toString();
        }
    }

    public ListRemovalTask(DefaultConsumable owner, Object item) {
        this.owner = owner;
        this.item = item;
    }
}
