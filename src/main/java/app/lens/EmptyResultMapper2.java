package app.lens;

public final class EmptyResultMapper2<T, R> implements Mapper2<Triggered, R> {
  public static final EmptyResultMapper2 INSTANCE = new EmptyResultMapper2<>();

  @Override public R apply(Triggered isEligible) {
    Preconditions6.checkParameterNotNull(isEligible, "");
    return (R) new OpenEntryPoint(CarouselCtaIds.carouselCtaId);
  }
}
