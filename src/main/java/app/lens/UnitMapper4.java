package app.lens;

public final class UnitMapper4<T, R> implements Function {

  public static final UnitMapper4 INSTANCE = new UnitMapper4<>();

  @Override
  public Object apply(Object unit2) {
    Unit unit = (Unit) unit2;
    Preconditions6.checkNotNullParameter(unit, "");
    return IdleState8.INSTANCE;
  }
}
