package app.lens;

public final class HiddenState10 extends LensResultBase {
  public final boolean allowAnimation;
  public final Rectangle parentViewInsets;

  @Override
  public Object update(Object value) {
    Rectangle value2 = (Rectangle) value;
    Preconditions6.checkNotNullParameter(value2, "value");
    boolean changed = !Preconditions6.areEqual(this.parentViewInsets, value2);
    HiddenState10 hiddenState = this;
    if (changed) {
      boolean animate = this.allowAnimation;
      Preconditions6.checkNotNullParameter(value2, "parentViewInsets");
      hiddenState = new HiddenState10(animate, value2);
    }
    return hiddenState;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof HiddenState10)) {
        return false;
      }
      HiddenState10 other = (HiddenState10) obj;
      if (this.allowAnimation != other.allowAnimation || !Preconditions6.areEqual(this.parentViewInsets, other.parentViewInsets)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    boolean animated = this.allowAnimation;
    int i = 0;
    if (animated) {
      i = 1;
    }
    int i2 = i * 31;
    Rectangle rectangle = this.parentViewInsets;
    return i2 + (rectangle != null ? rectangle.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Hidden(allowAnimation=" + this.allowAnimation + ", parentViewInsets=" + this.parentViewInsets + ")";
  }

  public /* synthetic */ HiddenState10(boolean allowAnimation, Rectangle parentViewInsets, int mask, ViewBuilderMarker marker) {
    this((mask & 1) != 0 ? true : allowAnimation, (mask & 2) != 0 ? Rectangle.EMPTY : parentViewInsets);
  }

  @Override
  public Rectangle getLensResult() {
    return this.parentViewInsets;
  }

  public HiddenState10(boolean allowAnimation, Rectangle parentViewInsets) {
    super(null);
    Preconditions6.checkNotNullParameter(parentViewInsets, "parentViewInsets");
    this.allowAnimation = allowAnimation;
    this.parentViewInsets = parentViewInsets;
  }
}
