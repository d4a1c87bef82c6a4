/*
 * Forwards RecyclerView scroll callbacks to a binder so it can refresh against the list's current
 * position, both on every scroll step and once more when scrolling stops.
 */
package app.lens;

import androidx.recyclerview.widget.RecyclerView;

public final class AnimatorScrollListener extends RecyclerView.OnScrollListener {

    public final RecyclerViewBinder animator;

    public AnimatorScrollListener(RecyclerViewBinder animator) {
        Preconditions6.checkNotNullParameter(animator, "animator");
        this.animator = animator;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recycler_view, int state) {

        Preconditions6.checkNotNullParameter(recycler_view, "recyclerView");
        // 0: the list has stopped scrolling
        if (state == 0) {
            this.animator.update(recycler_view);
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

        Preconditions6.checkNotNullParameter(view, "recyclerView");
        // Runs on each scroll delta, so the binder sees intermediate positions; the idle callback
        // above adds one final update at rest.
        this.animator.update(view);
    }
}
