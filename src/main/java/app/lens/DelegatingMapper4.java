package app.lens;

public final class DelegatingMapper4 implements Mapper {

  public final ParamFunction delegate;

  public DelegatingMapper4(ParamFunction delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object apply(Object o) {
    return delegate.invoke(o);
  }
}
