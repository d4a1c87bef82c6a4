/*
 * Shared idle state with no payload, built with a null argument to its base.
 */
package app.lens;

public final class IdleState3 extends AbstractBaseThree {

  public static final IdleState3 INSTANCE = new IdleState3();

  public IdleState3() {
    super(null);
  }
}
