package app.lens;

public final class EnabledToggleMapper<T, R> implements Function {
   public final LookseryFilterTransformer controller;

   @Override
   public Object apply(Object value) {
      Boolean enabled = (Boolean) value;
      Preconditions6.checkNotNullParameter(enabled, "enabled");
      Observable result;
      if (enabled) {
         ((LensSourceUseCase) this.controller.lensSourceUseCase).currentSettings();
         result = EmptyObservable3.EMPTY.switchMap(new ToggleSwitchMapper<>(this)).startWithItem(Boolean.FALSE);
      } else {
         result = Observable.just(Boolean.FALSE);
      }

      return result;
   }

   public EnabledToggleMapper(LookseryFilterTransformer controller) {
      this.controller = controller;
   }
}
