package app.lens;

/**
 * Maps a lens result to a single view state; any other result maps to an empty stream.
 */
public final class ResultToActionMapper4<T, R> implements Function {
  public static final ResultToActionMapper4 INSTANCE = new ResultToActionMapper4<>();

  @Override
  public Object apply(Object o) {
    final LensResult result = (LensResult) o;
    Preconditions6.checkNotNullParameter(result, "result");

    final ViewState state;
    if (result instanceof ActivatedEvent) {
      state = new VisibleState2(
          ((ActivatedEvent) result).title,
          ((ActivatedEvent) result).description,
          ((ActivatedEvent) result).actionHint,
          Rectangle.EMPTY);
    } else if (result instanceof NoneState6) {
      state = new HiddenState13(true);
    } else {
      state = null;
    }

    return state != null ? SourceObservable5.of(state) : EmptyObservable2.INSTANCE;
  }
}
