package app.lens;

public final class LazyTransformer implements LensListTransformer2 {
   public final ValueHolder resultsProvider;

   public LazyTransformer(ValueHolder resultsProvider) {
      super();
      this.resultsProvider = resultsProvider;
   }

   @Override
   public Subscribable compose(FloatValue upstream) {
      Preconditions6.checkNotNullParameter(upstream, "upstream");
      return upstream.compose((UpstreamTransformer2)this.resultsProvider.getValue());
   }
}
