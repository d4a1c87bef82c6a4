/*
 * Serializable mutable box whose toString shows its value, or the text "null" when no value is
 * set.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class MutableValueHolder<T> implements Serializable {
  public T value;

  @Override
  public String toString() {
    return String.valueOf(this.value);
  }
}
