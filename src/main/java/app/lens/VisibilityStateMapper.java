/*
 * Shared stateless mapper that turns a Boolean into the visible state for true and the hidden
 * state for false.
 */
package app.lens;

public final class VisibilityStateMapper<T, R> implements Mapper {

  public static final VisibilityStateMapper INSTANCE = new VisibilityStateMapper<>();

  @Override
  public Object apply(Object o) {
    Boolean visible = (Boolean) o;
    Preconditions6.checkNotNullParameter(visible, "it");
    return visible.booleanValue() ? VisibleState.INSTANCE : HiddenState3.INSTANCE;
  }
}
