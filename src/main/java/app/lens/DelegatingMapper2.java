/*
 * Adapts a ParamFunction to Mapper2: map passes its argument to the delegate's invoke and returns
 * the result.
 */
package app.lens;

public final class DelegatingMapper2 implements Mapper2 {

  public final ParamFunction delegate;

  public DelegatingMapper2(ParamFunction delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object map(Object result) {
    return this.delegate.invoke(result);
  }
}
