/*
 * Lens selection item that carries a hint id, translated text, an auto-hide flag and an animation
 * flag. equals and hashCode use all four fields. getLensId returns the hint id, so
 * ItemTypeComparator treats two hints with the same id as the same item even when their text
 * differs.
 */
package app.lens;

public final class TranslatedHint extends LensSelectionBase {

  public final LensId hintId;
  public final String hintTranslation;
  public final boolean autoHide;
  public final boolean animated;

  public TranslatedHint(LensId hintId, String hintTranslation, boolean autoHide, boolean animated) {
    // The base constructor runs before the null checks, so it receives the arguments before they
    // are checked.
    super(hintId, autoHide, animated, null);
    Preconditions6.checkNotNull(hintId, "hintId");
    Preconditions6.checkNotNull(hintTranslation, "hintTranslation");
    this.hintId = hintId;
    this.hintTranslation = hintTranslation;
    this.autoHide = autoHide;
    this.animated = animated;
  }

  @Override
  public LensId getLensId() {
    return this.hintId;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TranslatedHint) {
        TranslatedHint that = (TranslatedHint) other;
        if (Preconditions6.equal(this.hintId, that.hintId)
            && Preconditions6.equal(this.hintTranslation, that.hintTranslation)
            && this.autoHide == that.autoHide
            && this.animated == that.animated) {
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
    LensId id = this.hintId;
    // The fields fold as ((id * 31 + text) * 31 + autoHide) * 31 + animated, with each flag adding
    // 1 or 0 and a null field adding 0.
    int result = (id != null ? id.hashCode() : 0) * 31;
    String translation = this.hintTranslation;
    int result1 = (result + (translation != null ? translation.hashCode() : 0)) * 31;
    int autoHideValue = this.autoHide ? 1 : 0;
    int result2 = (result1 + (autoHideValue != 0 ? 1 : autoHideValue)) * 31;
    int animatedValue = this.animated ? 1 : 0;
    return result2 + (animatedValue == 0 ? animatedValue : 1);
  }

  @Override
  public String toString() {
    return "Translated(hintId=" + this.hintId + ", hintTranslation=" + this.hintTranslation + ", autoHide=" + this.autoHide + ", animated=" + this.animated + ")";
  }
}
