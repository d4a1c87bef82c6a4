package app.lens;

public final class ActionAccumulator<T1, T2, R> implements zm3 {

  @Override
  public final Object a(Object previousValue, Object actionValue) {
    ActionsState previousActions = (ActionsState) previousValue;
    BaseComponent action = (BaseComponent) actionValue;
    ol5.i(previousActions, "previousActions");
    ol5.i(action, "action");

    return new ActionsState(previousActions.current, action);
  }

  public static final ActionAccumulator INSTANCE;
  static {
    ActionAccumulator value = new ActionAccumulator();
    INSTANCE = value;
  }
}
