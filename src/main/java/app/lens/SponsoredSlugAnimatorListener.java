package app.lens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrorix.lenses.camera.slug.DefaultSponsoredSlugView;

public final class SponsoredSlugAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultSponsoredSlugView view;

    public SponsoredSlugAnimatorListener(DefaultSponsoredSlugView sponsoredSlugView) {
        this.view = sponsoredSlugView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        DefaultSponsoredSlugView.getClickableView(this.view).setClickable(true);
    }
}
