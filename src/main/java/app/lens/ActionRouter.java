/*
 * Routes each incoming action to an observable: a PresetGroup goes through upstream and each
 * result is mapped by a ShownResultMapper bound to this router, a ResetAction yields one
 * NoneValue2, and any other action gives an empty stream.
 */
package app.lens;

public final class ActionRouter<T, R> implements Mapper2 {

  public final ParamFunction upstream;
  public final ParamFunction downstream;
  public final Observable2 actions;

  @Override
  public Object apply(Object o) {
    AbstractInternalBase action = (AbstractInternalBase) o;
    Preconditions6.checkNotNullParameter(action, "action");
    return action instanceof PresetGroup ? ((Observable2) upstream.invoke(action))
        .map(new ShownResultMapper<>(this)) : action instanceof ResetAction ? Observable2
        .just(NoneValue2.INSTANCE) : EmptyObservable3.EMPTY;
  }

  public ActionRouter(ParamFunction upstream, ParamFunction downstream, Observable2 actions) {
    this.upstream = upstream;
    this.downstream = downstream;
    this.actions = actions;
  }
}
