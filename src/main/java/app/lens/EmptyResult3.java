package app.lens;

public final class EmptyResult3 extends BaseEvent6 {

  public static final EmptyResult3 INSTANCE = new EmptyResult3();

  public EmptyResult3() {
    super(null);
  }
}
