/*
 * Field-less DelegateBase state, shared through the INSTANCE singleton.
 */
package app.lens;

public final class NoneState9 extends DelegateBase {
  public static final NoneState9 INSTANCE = new NoneState9();

  public NoneState9() {
    super(null);
  }

}
