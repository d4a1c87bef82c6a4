package app.lens;

public final class LensComponentBuilder extends LoadingOverlayComponentBuilder {
   public Marker38 session;
   public ContentSourceFactory dependency;
   public Observable2<Boolean> flagProvider;
   public Observable2<SessionStatus> stateProvider;
   public Observable2<OriginType> lensStatus;

   @Override
   public Object seed(Object instance) {
      Marker38 seeded = (Marker38)instance;
      seeded.getClass();
      this.session = seeded;
      return this;
   }

   @Override
   public Object build() {
      Preconditions7.requireSet(this.session, Marker38.class);
      Preconditions7.requireSet(this.stateProvider, Observable2.class);
      Preconditions7.requireSet(this.dependency, ContentSourceFactory.class);
      Preconditions7.requireSet(this.lensStatus, Observable2.class);
      Preconditions7.requireSet(this.flagProvider, Observable2.class);
      return new LoadingOverlayComponent(this.session, this.stateProvider, this.dependency, this.lensStatus, this.flagProvider);
   }
}
