/*
 * Function singleton mapping every non-null LensEvent to a fresh HiddenState(false), ignoring the
 * event's contents.
 */
package app.lens;

public final class StateMapper3<T, R> implements Function {
  public static final StateMapper3 instance = new StateMapper3();

  @Override
  public Object apply(Object obj) {
    LensEvent it = (LensEvent) obj;
    Preconditions6.checkNotNullParameter(it, "it");
    return new HiddenState(false);
  }
}
