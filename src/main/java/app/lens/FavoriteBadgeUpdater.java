/*
 * Given a Boolean, builds a TranslucentConfiguration2 from it and hands it to the held target when
 * that target is a FavoriteBadgeTarget; the target is returned unchanged in every case.
 */
package app.lens;

import com.belrorix.lenses.camera.favoritebadge.DefaultFavoriteBadgeView;

public final class FavoriteBadgeUpdater<T, R> implements Function {

    public final Object target;

    public FavoriteBadgeUpdater(Object target) {
        this.target = target;
    }

    @Override
    public Object a(Object input) {
        Boolean isTranslucentHolder = (Boolean) input;
        Preconditions6.i(isTranslucentHolder, "isTranslucentHolder");
        Object target = this.target;
        if (target instanceof FavoriteBadgeTarget) {
            final FavoriteBadgeTarget badgeTarget = (FavoriteBadgeTarget) target;
            TranslucentConfiguration2 configuration = new TranslucentConfiguration2(isTranslucentHolder);
            // The target must also be a DefaultFavoriteBadgeView, otherwise this cast throws
            // ClassCastException.
            DefaultFavoriteBadgeView favoriteBadgeView = (DefaultFavoriteBadgeView) badgeTarget;
            favoriteBadgeView.a(configuration);
        }
        return this.target;
    }

}
