package app.lens;

/**
 * Lifts the source stream over a mapper that wraps the upstream.
 *
 * @param <Upstream>   upstream element type
 * @param <Downstream> downstream element type
 */
public final class LiftOperator<Upstream, Downstream> implements StreamTransformer {

  public final EventStream source;

  public LiftOperator(EventStream source) {
    this.source = source;
  }

  @Override
  public final StreamSource transform(EventStream upstream) {
    Preconditions6.checkNotNull(upstream, "upstream");
    return source.lift(new TranslucencyMapper<>(upstream));
  }
}
