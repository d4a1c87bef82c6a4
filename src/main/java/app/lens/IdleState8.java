package app.lens;

public final class IdleState8 extends BaseEmpty {
  public static final IdleState8 INSTANCE = new IdleState8();

  public IdleState8() {
    super(null);
  }
}
