/*
 * Extension point holding one fixed value: getValue returns it, close does nothing, and equality
 * and hashing follow the held value.
 */
package app.lens;

import com.belrorix.camerakit.extension.Extension;

public final class JustExtensionPoint<T> implements Extension.Point<T> {
  public final Object value;

  @Override
  public void close() {
  }

  @Override
  public T getValue() {
    // Unchecked cast: a mismatched T shows up as ClassCastException where the caller uses the
    // value, not here.
    return (T) this.value;
  }

  @Override
  public boolean equals(Object obj) {
    Object otherValue = this.value;
    return (obj instanceof JustExtensionPoint) && Preconditions6.areEqual(otherValue,
        ((JustExtensionPoint) obj).value);
  }

  @Override
  public int hashCode() {
    Object value = this.value;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "JustExtensionPoint(_value=" + this.value + ")";
  }

  public JustExtensionPoint(Object _value) {
    Preconditions6.checkParameterNotNull(_value, "_value");
    this.value = _value;
  }
}
