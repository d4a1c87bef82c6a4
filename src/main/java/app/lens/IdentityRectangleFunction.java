/*
 * Stateless singleton function that null-checks its Rectangle input and then returns itself,
 * regardless of the rectangle's value.
 */
package app.lens;

public final class IdentityRectangleFunction extends AbstractViewState {
  public static final IdentityRectangleFunction INSTANCE = new IdentityRectangleFunction();

  public IdentityRectangleFunction() {
    super(null);
  }

  @Override
  public Object apply(Object o) {
    Rectangle rectangle = (Rectangle) o;
    Preconditions6.checkNotNull(rectangle, "rectangle");
    return this;
  }
}
