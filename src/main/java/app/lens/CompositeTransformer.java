package app.lens;

/**
 * [ObservableTransformer] that allows composing variadic number of other [ObservableTransformer].
 *
 * @param Upstream upstream event type.
 * @param Downstream mapped event type.
 */
public final class CompositeTransformer<Upstream, Downstream> implements StreamTransformer {

  public final StreamTransformer[] transformers;

  public CompositeTransformer(StreamTransformer[] transformers) {
    this.transformers = transformers;
  }

  @Override
  public final StreamSource transform(Observable upstream) {
    Preconditions6.i(upstream, "upstream");
    Observable combinedUpstream = upstream;
    // Applies transformers in array order, each one getting the previous output; an empty array
    // returns upstream unchanged.
    for (StreamTransformer transformer : transformers) {
      Validation.check(transformer);
      combinedUpstream = combinedUpstream.v(transformer);
      Preconditions6.g(combinedUpstream, "combinedUpstream.compose(observableTransformer)");
    }
    return combinedUpstream;
  }
}
