package app.lens;

public final class CreateState2 extends BaseMediaTask {
  public static final CreateState2 INSTANCE = new CreateState2();

  public CreateState2() {
    super(null);
  }

  @Override
  public String toString() {
    return "Create";
  }
}
