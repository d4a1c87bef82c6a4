package app.lens;

public final class LensDefaults5 {
  public LensDefaults5() {
  }
}
