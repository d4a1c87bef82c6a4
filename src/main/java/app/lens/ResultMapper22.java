package app.lens;

public final class ResultMapper22<T, R> implements Mapper2 {
  public ResultMapper22(LensUseCase2 useCase) { }

  @Override
  public Object apply(Object result) {
    Preconditions6.checkNotNull((AbstractComponent4) result, "result");
    return IdleCustomAction.INSTANCE;
  }
}
