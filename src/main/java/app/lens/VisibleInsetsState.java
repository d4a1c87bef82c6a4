/*
 * Immutable state holding the parent view's insets rectangle. update returns this when the new
 * rectangle equals the stored one and a new state otherwise, so an unchanged value keeps the same
 * instance. equals, hashCode and toString all depend on the rectangle alone.
 */
package app.lens;

public final class VisibleInsetsState extends LensResultBase {
  public final Rectangle parentViewInsets;

  public VisibleInsetsState(Rectangle parentViewInsets) {
    super(null);
    Preconditions6.checkNotNull(parentViewInsets, "parentViewInsets");
    this.parentViewInsets = parentViewInsets;
  }

  @Override
  public Object update(Object o) {
    Rectangle rectangle = (Rectangle) o;
    Preconditions6.checkNotNull(rectangle, "value");
    VisibleInsetsState Visible;
    // Example: updating twice with a rectangle equal to the current insets returns this both
    // times, and only a different rectangle allocates a new state.
    if (!Preconditions6.equal(this.parentViewInsets, rectangle)) {
      Preconditions6.checkNotNull(rectangle, "parentViewInsets");
      Visible = new VisibleInsetsState(rectangle);
    } else {
      Visible = this;
    }

    return Visible;
  }

  @Override
  public Rectangle getLensResult() {
    return this.parentViewInsets;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof VisibleInsetsState) {
        VisibleInsetsState other = (VisibleInsetsState) o;
        if (Preconditions6.equal(this.parentViewInsets, other.parentViewInsets)) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return this.parentViewInsets != null ? this.parentViewInsets.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "Visible(parentViewInsets=" + this.parentViewInsets + ")";
  }
}
