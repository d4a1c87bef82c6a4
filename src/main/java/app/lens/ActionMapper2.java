package app.lens;

/** Maps incoming actions through the wrapped function. */
public final class ActionMapper2<T, R> implements Function {

  public final ParamFunction mapper;

  public ActionMapper2(ParamFunction mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object apply(Object actions2) {
    ActionsState actions = (ActionsState) actions2;
    Preconditions6.checkNotNullParameter(actions, "actions");
    return (ObservableSource2) mapper.invoke(actions);
  }
}
