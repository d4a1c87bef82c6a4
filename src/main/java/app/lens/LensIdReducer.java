package app.lens;

/**
 * A [BiFunction2] that reduces a [LensAction] into an [OriginType]. A [ShowLens] action reduces
 * into its associated lens id, a [DefaultState2] action reduces to [NoOrigin], and any other
 * action keeps the current id.
 */
public final class LensIdReducer<T1, T2, R> implements BiFunction2 {

  public static final LensIdReducer INSTANCE = new LensIdReducer<>();

  /**
   * A null id or action fails the parameter checks before any reduction.
   */
  @Override
  public Object apply(Object id, Object action) {
    OriginType id1 = (OriginType) id;
    LensAction action1 = (LensAction) action;
    Preconditions6.checkNotNullParameter(id1, "id");
    Preconditions6.checkNotNullParameter(action1, "action");
    if (action1 instanceof ShowLens) {
      id1 = ((ShowLens) action1).lensId;
    } else if (Preconditions6.areEqual(action1, DefaultState2.INSTANCE)) {
      id1 = NoOrigin.INSTANCE;
    }
    return id1;
  }
}
