package app.lens;

public final class FavoriteBadgeProvider implements InstanceProvider {
   public final InstanceProvider<FavoriteBadgeComponent> favoriteBadgeComponentBuilder;
   public final FrameListener2 cameraFavoritesUseCase;

   @Override
   public Object get() {
      FavoriteBadgeComponent component = this.favoriteBadgeComponentBuilder.get();
      Observable2<Object> badgeStates = component.favoriteStates().asObservable();
      BadgeContext context = component.badgeContext();
      return new FavoriteBadgeController(this, badgeStates, context);
   }

   public FavoriteBadgeProvider(InstanceProvider<FavoriteBadgeComponent> favoriteBadgeComponentBuilder, FrameListener2 cameraFavoritesUseCase) {
      Preconditions6.checkNotNullParameter(favoriteBadgeComponentBuilder, "favoriteBadgeComponentBuilder");
      Preconditions6.checkNotNullParameter(cameraFavoritesUseCase, "cameraFavoritesUseCase");
      this.favoriteBadgeComponentBuilder = favoriteBadgeComponentBuilder;
      this.cameraFavoritesUseCase = cameraFavoritesUseCase;
   }
}
