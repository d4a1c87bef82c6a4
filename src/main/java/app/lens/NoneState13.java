/*
 * Shared instance of a ContextBase5 subtype, built with null passed to the superclass.
 */
package app.lens;

public final class NoneState13 extends ContextBase5 {

  public static final NoneState13 INSTANCE = new NoneState13();

  public NoneState13() {
    super(null);
  }
}
