/*
 * Singleton KnownUnits entry named AD_TO_LENS, built with a null second argument.
 */
package app.lens;

public final class AdToLensSource extends KnownUnits {

  public static final AdToLensSource INSTANCE = new AdToLensSource();

  public AdToLensSource() {
    super("AD_TO_LENS", null);
  }
}
