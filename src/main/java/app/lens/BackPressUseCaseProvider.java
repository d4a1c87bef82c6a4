/*
 * Factory that keeps a use case and a back-press interactor; each create call builds a new
 * UseCaseViewBinder and hands it this provider, from which it can read both.
 */
package app.lens;

public final class BackPressUseCaseProvider implements InstanceFactory {
   public final ModelMapper useCase;
   public final LensSettingsMarker backPressInteractor;

   public BackPressUseCaseProvider(ModelMapper useCase, LensSettingsMarker backPressInteractor) {
      this.useCase = useCase;
      this.backPressInteractor = backPressInteractor;
   }

   @Override
   public Object create() {
      return new UseCaseViewBinder(this);
   }
}
