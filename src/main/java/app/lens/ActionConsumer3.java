package app.lens;

public final class ActionConsumer3 implements ValueConsumer2 {

  public final ParamFunction delegate;

  public ActionConsumer3(ParamFunction delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void accept(Object o) {
    Preconditions6.checkNotNullValue(delegate.invoke(o), "invoke(...)");
  }
}
