package app.lens;

public final class OnLensOptionSelected extends AbstractConfigBase {

  public final String lensId;
  public final int selectedOptionIndex;
  public final int optionsCount;

  public OnLensOptionSelected(String lensId, int selectedOptionIndex, int optionsCount) {
    super(null);
    Preconditions6.checkNotNullParameter(lensId, "lensId");
    this.lensId = lensId;
    this.selectedOptionIndex = selectedOptionIndex;
    this.optionsCount = optionsCount;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      if (other instanceof OnLensOptionSelected) {
        OnLensOptionSelected argVar = (OnLensOptionSelected) other;
        if (Preconditions6.areEqual((Object) lensId, (Object) argVar.lensId)
                && selectedOptionIndex == argVar.selectedOptionIndex
                && optionsCount == argVar.optionsCount) {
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
    String str = lensId;
    return ((((str != null ? str.hashCode() : 0) * 31 + selectedOptionIndex) * 31) + optionsCount);
  }

  public String toString() {
    return (
      "OnLensOptionSelected(lensId=" +
      lensId +
      ", selectedOptionIndex=" +
      selectedOptionIndex +
      ", optionsCount=" +
      optionsCount +
      ")"
    );
  }
}
