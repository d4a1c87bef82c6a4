package app.lens;

public final class WithFallback extends NamedValue {
  public final NamedValue current;
  public final NamedValue fallback;

  public WithFallback(NamedValue current, NamedValue fallback) {
    super("Fallback[" + current.getValue() + ", " + fallback.getValue() + "]", null);
    NullChecks.checkNotNull(current, "current");
    NullChecks.checkNotNull(fallback, "");
    this.current = current;
    this.fallback = fallback;
  }

  public String toString() {
    return "WithFallback(current=" + this.current + "" + this.fallback + ")";
  }

  public int hashCode() {
    NamedValue namedValue = this.current;
    int typeKey = 31 * (namedValue != null ? namedValue.hashCode() : 0);
    NamedValue namedValue2 = this.fallback;
    return typeKey + (namedValue2 != null ? namedValue2.hashCode() : 0);
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      return obj instanceof WithFallback
          && NullChecks.isEqual(this.current, ((WithFallback) obj).current)
          && NullChecks.isEqual(this.fallback, ((WithFallback) obj).fallback);
    }
    return true;
  }
}
