package com.belrorix.camerakit.internal;

import java.io.Serializable;

/**
 * A mutable int value.
 */
public final class IntHolder implements Serializable {

  public int value;

  /**
   * @return String value.
   */
  @Override
  public String toString() {
    // Prints only the number, e.g. value 7 gives "7".
    return String.valueOf(value);
  }
}
