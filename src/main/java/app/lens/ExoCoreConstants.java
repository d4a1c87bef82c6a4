/*
 * Holds a static namespace string, set to goog.exo.core when the class is initialized.
 */
package app.lens;

import java.util.HashSet;

public abstract class ExoCoreConstants {

  /**
   * Default namespace value.
   */
  public static String namespace;

  static {
    new HashSet<>();
    namespace = "goog.exo.core";
  }
}
