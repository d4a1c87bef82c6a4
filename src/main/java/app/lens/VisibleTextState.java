/*
 * Immutable state pairing a text with a window rectangle. update takes only a rectangle: an equal
 * one returns this, and a different one yields a new state that keeps the same text. equals
 * compares both fields. hashCode combines them as 31 times the text hash plus the rectangle hash.
 */
package app.lens;

public final class VisibleTextState extends AbstractSessionRequest {
  public final String text;
  public final Rectangle windowRect;

  public VisibleTextState(String text, Rectangle windowRect) {
    super(null);
    Preconditions6.checkNotNull(text, "text");
    Preconditions6.checkNotNull(windowRect, "windowRect");
    this.text = text;
    this.windowRect = windowRect;
  }

  @Override
  public Object update(Object o) {
    Rectangle windowRect = (Rectangle) o;
    Preconditions6.checkNotNull(windowRect, "value");
    VisibleTextState Visible;
    // Example: calling update with an equal rectangle returns this; a changed rectangle gives a
    // new state whose text is copied from this one.
    if (!Preconditions6.equal(this.windowRect, windowRect)) {
      String currentText = this.text;
      Preconditions6.checkNotNull(currentText, "text");
      Preconditions6.checkNotNull(windowRect, "windowRect");
      Visible = new VisibleTextState(currentText, windowRect);
    } else {
      Visible = this;
    }

    return Visible;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof VisibleTextState) {
        VisibleTextState other = (VisibleTextState) o;
        if (Preconditions6.equal(this.text, other.text)
            && Preconditions6.equal(this.windowRect, other.windowRect)) {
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
    String currentText = this.text;
    // Worked example: a text hash of 2 and a rectangle hash of 5 give 2 * 31 + 5 = 67, so swapping
    // the two hashes changes the result.
    int result = (currentText != null ? currentText.hashCode() : 0) * 31;
    Rectangle currentRect = this.windowRect;
    return result + (currentRect != null ? currentRect.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Visible(text=" + this.text + ", windowRect=" + this.windowRect + ")";
  }
}
