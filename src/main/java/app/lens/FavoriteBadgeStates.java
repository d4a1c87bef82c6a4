/*
 * Exposes a single-item observable that emits DefaultSentinel.INSTANCE, built once when the class
 * loads and returned by getFavoriteBadgeState.
 */
package app.lens;

public abstract class FavoriteBadgeStates {

    public static final Observable2<DefaultSentinel> FAVORITE_BADGE_STATE;

    static {
        // just emits the one value to each subscriber and then completes, so every subscriber sees
        // the same single state.
        Observable2 hidden = Observable2.just(DefaultSentinel.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(hidden, "just(FavoriteBadgeUseCas\u2026Result.Appearance.Hidden)");
        FAVORITE_BADGE_STATE = hidden;
        Preconditions6.checkNotNullExpressionValue(Observable2.just(NoneState12.INSTANCE),
                "just(FavoriteBadgeUseCas\u2026ppearance.Shown.Favorite)");
        Preconditions6.checkNotNullExpressionValue(Observable2.just(NoneState13.INSTANCE),
                "just(FavoriteBadgeUseCas\u2026arance.Shown.NotFavorite)");
    }

    public static final Observable2 getFavoriteBadgeState() {
        return FAVORITE_BADGE_STATE;
    }
}
