package app.lens;

public final class LifecycleMapper<T, R> implements Function {
   public final ParamFunction mapper;

   public LifecycleMapper(ParamFunction mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object apply(Object input) {
      BaseSavedState lifecycle = (BaseSavedState)input;
      Preconditions6.checkNotNull(lifecycle, "lifecycle");
      Observable2 result;
      if (lifecycle instanceof FilterOnState) {
         result = (Observable2)this.mapper.invoke(((FilterOnState)lifecycle).filterInfo);
      } else {
         result = Observable2.just(HideAction.INSTANCE);
         Preconditions6.checkExpressionValueIsNotNull(result, "just(MediaPickerUseCase.Action.Hide)");
      }

      return result;
   }
}
