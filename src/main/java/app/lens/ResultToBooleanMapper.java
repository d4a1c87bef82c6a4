/*
 * Gives ty6.k0(true) for LensActivated.INSTANCE, ty6.k0(false) for any LensDeactivated and
 * EmptyObservable3.EMPTY for every other result.
 */
package app.lens;

/** Maps [Result] to [Boolean] representing whether Lens it describes is active or not. */
public final class ResultToBooleanMapper implements xn5 {

  @Override
  public final Object a(Object o) {
    AbstractResult result = (AbstractResult) o;
    Preconditions6.checkParameterNotNull(result, "result");
    ty6 observable;
    String expression;
    // LensActivated is matched by equality with its shared instance but LensDeactivated by type,
    // so any LensDeactivated instance qualifies.
    if (Preconditions6.areEqual(result, LensActivated.INSTANCE)) {
      observable = ty6.k0(true);
      expression = "just(true)";
    } else if (result instanceof LensDeactivated) {
      observable = ty6.k0(false);
      expression = "just(false)";
    } else {
      observable = EmptyObservable3.EMPTY;
      expression = "empty()";
    }

    Preconditions6.checkExpressionNotNull(observable, expression);
    return observable;
  }

  public ResultToBooleanMapper(
    ParamFunction activeLensRepository
  ) {
  }
}
