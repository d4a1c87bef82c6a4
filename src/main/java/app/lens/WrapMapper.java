package app.lens;

public final class WrapMapper<T, R> implements Function {
   public static final WrapMapper INSTANCE = new WrapMapper();

   @Override
   public Object apply(Object input) {
      Repository imagePickerModel = (Repository) input;
      NullChecks.checkNotNull(imagePickerModel, "");
      return new ImagePickerPresenter(imagePickerModel);
   }
}
