/*
 * Field-less BaseConfig3 state, shared through the INSTANCE singleton.
 */
package app.lens;

public final class IdleState10 extends BaseConfig3 {
  public static final IdleState10 INSTANCE = new IdleState10();

  public IdleState10() {
    super(null);
  }

}
