/*
 * Supplies the shared LensContext.NONE_CONTEXT value on every call.
 */
package app.lens;

public final class DefaultRectProvider {
  public final LensContext getDefault() {
    return LensContext.NONE_CONTEXT;
  }
}
