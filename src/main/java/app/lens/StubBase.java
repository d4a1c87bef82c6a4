package app.lens;

public abstract class StubBase {
  public StubBase() {
  }

  public StubBase(ViewBuilderMarker marker) {
    this();
  }
}
