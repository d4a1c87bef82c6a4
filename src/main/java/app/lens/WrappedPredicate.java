package app.lens;

public final class WrappedPredicate implements tb6 {

  public WrappedPredicate(cl6 function) {}

  @Override
  public final boolean b(Object obj) {
    Object invoke =
        com.belrorix.camerakit.internal.PredicateFunctions.matcher.a(obj);
    ol5.g(invoke, "invoke(...)");
    return (Boolean) invoke;
  }
}
