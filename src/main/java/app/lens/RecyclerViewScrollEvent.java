/*
 * Immutable value describing one scroll of a RecyclerView by dx and dy, with equals, hashCode and
 * toString over all three fields.
 */
package app.lens;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewScrollEvent {
    public final int dx;
    public final int dy;
    public final RecyclerView view;

    public RecyclerViewScrollEvent(RecyclerView recyclerView, int i, int i2) {
        // A null view is rejected when the event is built.
        Preconditions6.checkParameterIsNotNull(recyclerView, "view");
        this.view = recyclerView;
        this.dx = i;
        this.dy = i2;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecyclerViewScrollEvent) {
                RecyclerViewScrollEvent recyclerViewScrollEvent = (RecyclerViewScrollEvent) obj;
                // Views are compared with equals, and then both offsets must match exactly.
                if (Preconditions6.areEqual(this.view, recyclerViewScrollEvent.view)) {
                    boolean z = this.dx == recyclerViewScrollEvent.dx;
                    if (!(!z)) {
                        z = this.dy == recyclerViewScrollEvent.dy;
                        if (!(!z)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        RecyclerView recyclerView = this.view;
        // Standard 31-multiplier hash; for example, view hash 0, dx 2 and dy 3 give (0 * 31 + 2) *
        // 31 + 3 = 65.
        return ((((recyclerView != null ? recyclerView.hashCode() : 0) * 31) + this.dx) * 31) + this.dy;
    }

    public String toString() {
        return "RecyclerViewScrollEvent(view=" + this.view + ", dx=" + this.dx + ", dy=" + this.dy + ")";
    }
}
