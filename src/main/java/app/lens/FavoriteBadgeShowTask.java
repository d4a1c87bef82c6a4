/*
 * Runnable that shows a favorite badge view: it gives the view's background container the view's
 * layout transition, then makes the view visible.
 */
package app.lens;

import android.view.ViewGroup;

import com.belrorix.lenses.camera.favoritebadge.DefaultFavoriteBadgeView;

public final class FavoriteBadgeShowTask implements Runnable {
    public final DefaultFavoriteBadgeView view;

    public FavoriteBadgeShowTask(DefaultFavoriteBadgeView defaultFavoriteBadgeView) {
        this.view = defaultFavoriteBadgeView;
    }

    @Override
    public final void run() {
        DefaultFavoriteBadgeView defaultFavoriteBadgeView = this.view;
        ViewGroup viewGroup = defaultFavoriteBadgeView.backgroundView;
        if (viewGroup != null) {
            viewGroup.setLayoutTransition(defaultFavoriteBadgeView.layoutTransition);
            // 0 is View.VISIBLE; the transition is set first, before the visibility changes.
            this.view.setVisibility(0);
            return;
        }
        // Reached only when backgroundView was never assigned; the helper reports the
        // uninitialized property and the method does not complete normally.
        Preconditions6.throwUninitializedProperty("backgroundView");
        throw null;
    }
}
