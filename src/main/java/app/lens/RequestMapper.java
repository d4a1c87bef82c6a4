package app.lens;

public final class RequestMapper<T, R> implements Mapper2 {
   public final StartButtonRequestMapper source;

   public RequestMapper(StartButtonRequestMapper source) {
      this.source = source;
   }

   @Override
   public Object apply(Object value) {
      LensRequest request = (LensRequest) value;
      Preconditions6.checkNotNull(request, "request");
      Observable2 lensStream = LensStartController.getLensStream(this.source.startButtonSource.lensEvents);
      LifecycleMatcher matcher = new LifecycleMatcher<>(request);
      TakeWhileObservable matching = new TakeWhileObservable<>(lensStream, matcher);
      LifecycleMatchPredicate predicate = new LifecycleMatchPredicate<>(request);
      return new PredicateOperator<>(matching, predicate).flatMap(new ConstantMapper7<>(request));
   }
}
