package app.lens;

import com.belrorix.lenses.camera.favoritebadge.DefaultFavoriteBadgeView;

public final class FavoriteBadgeViewExtractor<T, R> implements Mapper2 {
    public static final FavoriteBadgeViewExtractor INSTANCE = new FavoriteBadgeViewExtractor<>();

    @Override
    public Object apply(Object obj) {
        FavoriteBadgeView favoriteBadgeView = (FavoriteBadgeView) obj;
        Preconditions6.checkNotNullParameter(favoriteBadgeView, "");
        return ((DefaultFavoriteBadgeView) favoriteBadgeView).events;
    }
}
