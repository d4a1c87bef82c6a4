/*
 * Plan state whose apply checks the rectangle and returns the plan itself, so applying INSTANCE
 * yields INSTANCE.
 */
package app.lens;

public final class RectangleSelected extends BaseLensPlan {
  public static final RectangleSelected INSTANCE = new RectangleSelected();

  public RectangleSelected() {
    super(null);
  }

  @Override
  public Object apply(Object rectangle) {
    Preconditions6.checkParameterNotNull((Rectangle) rectangle, "rectangle");
    return this;
  }
}
