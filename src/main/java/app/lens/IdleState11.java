package app.lens;

public final class IdleState11 extends AbstractLensBase3 {
  public static final IdleState11 INSTANCE = new IdleState11();

  public IdleState11() {
    super(null);
  }
}
