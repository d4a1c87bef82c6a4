package app.lens;

import com.belrorix.camerakit.internal.f1_2;

public final class PrioritizedItem implements Comparable {

    public final int priority;
    public final f1_2 item;

    public PrioritizedItem(int priority, f1_2 item) {
        this.priority = priority;
        this.item = item;
    }

    public int compareTo(Object other) {
        PrioritizedItem item = (PrioritizedItem) other;
        return this.priority - item.priority;
    }
}
