/*
 * Mutable, serializable box for one boolean whose text form is just true or false.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
  public boolean value;
  
  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
