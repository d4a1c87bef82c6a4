/*
 * Turns a CaptureResult into a CaptureViewState with the flag true: a DetailedResult with a
 * non-empty label becomes LabeledState, one with an empty label PlainState, and anything else
 * DefaultState.
 */
package app.lens;

public final class CaptureRequestMapper implements Mapper2 {

  @Override
  public final Object apply(Object o) {
    CaptureResult result = (CaptureResult) o;
    Preconditions6.checkParameter(result, "result");
    CaptureViewState state;
    if (result instanceof DetailedResult) {
      DetailedResult detailed = (DetailedResult) result;
      state = detailed.label.length() > 0
          ? new LabeledState(detailed.media, detailed.label, detailed.extras, true)
          : new PlainState(detailed.media, detailed.extras, true);
    } else {
      state = new DefaultState(true);
    }
    return state;
  }

  public CaptureRequestMapper(CaptureContext context) {
  }
}
