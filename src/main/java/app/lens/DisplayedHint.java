/*
 * Hint state that holds a required hint text and an optional animator, with equality, hashing and
 * a text form built from both fields.
 */
package app.lens;

import android.animation.Animator;

import com.belrorix.lenses.camera.hint.DefaultHintView;

public final class DisplayedHint extends DefaultHintView.HintState {
  public final String hint;
  public final Animator animator;

  public DisplayedHint(String hint, Animator animator) {
    super(null);
    Preconditions6.checkParameter(hint, "hint");
    this.hint = hint;
    this.animator = animator;
  }

  @Override
  public Animator getAnimator() {
    return this.animator;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if ((other instanceof DisplayedHint)) {
        DisplayedHint displayed = (DisplayedHint) other;
        // Both fields must match, so two hints with the same text but different animators are not
        // equal.
        if ((Preconditions6.areEqual(this.hint, displayed.hint)) && (Preconditions6.areEqual(this.animator, displayed.animator))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String hint = this.hint;
    // The result is 31 times the hint hash plus the animator hash, so hint "a" (hash 97) with no
    // animator gives 3007.
    int result = (hint != null ? hint.hashCode() : 0) * 31;
    Animator animator = this.animator;
    return result + (animator != null ? animator.hashCode() : 0);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("Displayed(hint=");
    builder.append(this.hint);
    builder.append(", animator=");
    builder.append(this.animator);
    builder.append(")");
    return builder.toString();
  }
}
