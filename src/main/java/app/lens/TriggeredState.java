/*
 * State that carries the non-null model that triggered it. Equality and the hash depend only on
 * that model, so two triggered states with equal sources compare equal.
 */
package app.lens;

public final class TriggeredState extends AbstractState {

  public final AbstractBaseModel2 source;

  public TriggeredState(AbstractBaseModel2 source) {
    super(null);
    Preconditions6.checkNotNullParameter(source, "source");
    this.source = source;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof TriggeredState)) {
        return false;
      }

      TriggeredState that = (TriggeredState) other;
      if (!Preconditions6.areEqual(this.source, that.source)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    AbstractBaseModel2 model = this.source;
    return model != null ? model.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "Triggered(source=" + this.source + ")";
  }
}
