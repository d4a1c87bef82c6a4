/*
 * Stateless idle config with one shared instance, built with a null superclass argument.
 */
package app.lens;

public final class Idle extends BaseConfig5 {
  public static final Idle INSTANCE = new Idle();

  public Idle() {
    super(null);
  }
}
