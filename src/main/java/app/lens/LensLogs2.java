package app.lens;

import java.util.List;

public final class LensLogs2 extends InsetsViewState {

  public final List<LensLog> logs;
  public final Rectangle parentViewInsets;

  @Override
  public LensLogs2 update(Rectangle rectangle) {
    Rectangle rectangle1 = rectangle;
    Preconditions6.checkNotNullParameter(rectangle1, "value");
    LensLogs2 argVar1;
    if (Preconditions6.areEqual((Object) parentViewInsets, (Object) rectangle1)) {
      argVar1 = this;
    } else {
      List<LensLog> logs = this.logs;
      Preconditions6.checkNotNullParameter(logs, "logs");
      Preconditions6.checkNotNullParameter(rectangle1, "parentViewInsets");
      argVar1 = new LensLogs2(logs, rectangle1);
    }
    return argVar1;
  }

  @Override
  public Rectangle getParentViewInsets() {
    return parentViewInsets;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      if (other instanceof LensLogs2) {
        LensLogs2 argVar = (LensLogs2) other;
        if (
          Preconditions6.areEqual((Object) logs, (Object) argVar.logs) &&
          Preconditions6.areEqual((Object) parentViewInsets, (Object) argVar.parentViewInsets)
        ) {
          return true;
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
  }

  @Override
  public int hashCode() {
    List<LensLog> list = logs;
    int _hashCode =
      (((list != null ? list.hashCode() : 0) * 31));
    Rectangle rectangle = parentViewInsets;
    return ((_hashCode + (rectangle != null ? rectangle.hashCode() : 0)));
  }

  public String toString() {
    return (
      "LensLogs(logs=" + logs + ", parentViewInsets=" + parentViewInsets + ")"
    );
  }

  public LensLogs2(
    List<? extends LensLog> logs,
    Rectangle parentViewInsets
  ) {
    super(null);
    Preconditions6.checkNotNullParameter(logs, "logs");
    Preconditions6.checkNotNullParameter(parentViewInsets, "parentViewInsets");
    this.logs = (List<LensLog>) logs;
    this.parentViewInsets = parentViewInsets;
  }
}
