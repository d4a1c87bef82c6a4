/*
 * Shared instance of an AbstractHolder4 subtype, built with null passed to the superclass.
 */
package app.lens;

public final class DefaultState5 extends AbstractHolder4 {

  public static final DefaultState5 INSTANCE = new DefaultState5();

  public DefaultState5() {
    super(null);
  }
}
