package app.lens;

public final class LensDefaults2 {

  public static final LensDefaults2 INSTANCE = new LensDefaults2();

  public static final LensConstants DEFAULT_LISTENER = new Interceptor2();
}
