package app.lens;

public final class HiddenState12 extends Observable2 {
  public final boolean allowAnimations;

  public HiddenState12(boolean allowAnimations) {
    super(null);
    this.allowAnimations = allowAnimations;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      return other instanceof HiddenState12
          && this.allowAnimations == ((HiddenState12) other).allowAnimations;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return this.allowAnimations ? 1 : 0;
  }

  @Override
  public String toString() {
    return "Hidden(allowAnimations=" + this.allowAnimations + ")";
  }
}
