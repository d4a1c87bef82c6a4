/*
 * Shared stateless function that passes its UnitValue input to Preconditions6.i, then returns
 * Observable.k0 of EmptyState26.instance whatever the input.
 */
package app.lens;

public final class ConstantMapper4<T, R> implements Function {
  public static final ConstantMapper4 INSTANCE = new ConstantMapper4<>();

  @Override
  public Object a(Object input) {
    Preconditions6.i((UnitValue) input, "it");
    return (Observable.k0(EmptyState26.instance));
  }
}
