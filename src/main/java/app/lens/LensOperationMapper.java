package app.lens;

public final class LensOperationMapper<T, R> implements Function {
  public final LensId lensId;

  public LensOperationMapper(LensId lensId) {
    this.lensId = lensId;
  }

  @Override
  public Object apply(Object input) {
    LensResolver operation = (LensResolver) input;
    Preconditions6.checkNotNull(operation, "operation");
    LensId lensId = this.lensId;
    Preconditions6.checkNotNullValue(lensId, "lensId");
    return operation.observe(new LensTrigger(lensId, StartButton.INSTANCE));
  }

}
