/*
 * Source option with no origin that carries a visibility flag and an icon flag. It is enabled
 * exactly when it is visible. Equality, hashing and the text form use both flags, and the mask
 * constructor fills in defaults for omitted arguments.
 */
package app.lens;

public final class OriginalLensOption extends AbstractSource {
  public final boolean visible;
  public final boolean showIcon;

  public OriginalLensOption(boolean visible, boolean showIcon) {
    super(NoOrigin.INSTANCE, null);
    this.visible = visible;
    this.showIcon = showIcon;
  }

  /** Set bits in {@code defaultsMask} replace the matching argument with {@code true}. */
  public OriginalLensOption(boolean visible, boolean showIcon, int defaultsMask, ConstructorMarker marker) {
    // For example, mask 3 yields (true, true) whatever was passed, and mask 1 forces visible to
    // true while keeping the given showIcon.
    this((defaultsMask & 1) != 0 ? true : visible, (defaultsMask & 2) != 0 ? true : showIcon);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OriginalLensOption) {
        OriginalLensOption that = (OriginalLensOption) other;
        if (this.visible == that.visible && this.showIcon == that.showIcon) {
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
    int visibleValue = this.visible ? 1 : 0;
    // Each flag contributes 1 or 0, so the hash is visible * 31 + showIcon: (true, false) gives 31
    // and (true, true) gives 32.
    int result = (visibleValue != 0 ? 1 : visibleValue) * 31;
    int showIconValue = this.showIcon ? 1 : 0;
    return result + (showIconValue == 0 ? showIconValue : 1);
  }

  @Override
  public String toString() {
    return "Original(visible=" + this.visible + ", showIcon=" + this.showIcon + ")";
  }

  @Override
  public String getLabel() {
    return "Original Lens";
  }

  @Override
  public boolean isEnabled() {
    return this.visible;
  }
}
