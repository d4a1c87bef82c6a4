/*
 * Three flush modes, whose declaration order fixes their ordinals 0 to 2.
 */
package com.belrorix.camerakit.internal;

public enum FlushMode {

  IMMEDIATE,

  BOUNDARY,

  END
}
