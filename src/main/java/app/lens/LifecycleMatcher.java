package app.lens;

public final class LifecycleMatcher<T> implements ItemPredicate {
  public final ValueSource lifecycleOwner;

  public LifecycleMatcher(ValueSource lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  @Override
  public boolean test(Object lifecycle) {
    TransitionState lifecycle2 = (TransitionState) lifecycle;
    NullChecks.checkParameter(lifecycle2, "lifecycle");
    Object state = lifecycle2.state;
    Object current = ((LifecycleProvider) ((ValueHolder) this.lifecycleOwner).value).provideComponent();
    return NullChecks.areEqual(state, current);
  }
}
