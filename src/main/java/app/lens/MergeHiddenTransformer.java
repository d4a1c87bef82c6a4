package app.lens;

public final class MergeHiddenTransformer implements StreamTransformer<AbstractSchemaBuilder, AbstractSchemaBuilder> {
   public final Observable2<Boolean> hideWhen;

   @Override
   public ObservableSource2 transform(Observable2 upstream) {
      Preconditions6.checkNotNull(upstream, "upstream");
      Observable2<Boolean> hideWhen = this.hideWhen;
      ShouldHidePredicate predicate = ShouldHidePredicate.INSTANCE;
      hideWhen.getClass();
      Observable2 merged = Observable2.merge(upstream, new TakeWhileObservable<>(hideWhen, predicate).map(FalseStateMapper.INSTANCE));
      Preconditions6.checkExpressionNotNull(merged, "upstream.mergeWith(\n    …lugView.Model.Hidden() })");
      return merged;
   }

   public MergeHiddenTransformer(Observable2<Boolean> hideWhen) {
      Preconditions6.checkNotNull(hideWhen, "hideWhen");
      super();
      this.hideWhen = hideWhen;
   }
}
