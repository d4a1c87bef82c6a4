package app.lens;

/**
 * Key whose components are always zero, so all instances compare equal.
 */
public final class ZeroFloatKey {

  public ZeroFloatKey(int prop1, float prop2) {
  }

  @Override
  public boolean equals(Object other) {
    boolean result = true;
    if (this == other) return true;
    if (other != null) {
      Class<?> otherClass = other.getClass();
      if (ZeroFloatKey.class == otherClass) {
        ZeroFloatKey data = (ZeroFloatKey) other;
        return Float.compare(0.0F, 0.0F) != 0 ? false : result;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Float.floatToIntBits(0.0F) + 16337;
  }
}
