package app.lens;

public final class ModelToStateMapper<T, R> implements Function {
   public final ModuleSwitchTransformer source;

   @Override
   public Object apply(Object value) {
      CollectionModel model = (CollectionModel) value;
      Preconditions6.checkNotNullParameter(model, "model");
      Observable result = Observable.just(model);
      Preconditions6.checkNotNullExpressionValue(result, "Observable.just(model)");
      if (model instanceof ActivatedCollection) {
         ModuleSwitchTransformer source = this.source;
         result = Observable.merge(source.primaryChanges, source.secondaryChanges, source.changeProvider.changes())
               .map(RefreshModelMapper.INSTANCE)
               .startWith(result);
      }

      return result;
   }

   public ModelToStateMapper(ModuleSwitchTransformer source) {
      this.source = source;
   }
}
