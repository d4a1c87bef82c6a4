/*
 * Holds two shared PreviewConfig constants differing only in the second argument, false for
 * DEFAULT and true for DEBUG.
 */
package app.lens;

public abstract class PreviewOptions {

  public static final PreviewConfig DEFAULT = new PreviewConfig(null, false, false, 5, null);
  public static final PreviewConfig DEBUG = new PreviewConfig(null, true, false, 5, null);
}
