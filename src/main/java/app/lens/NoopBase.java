package app.lens;

public abstract class NoopBase {

  public NoopBase() {
  }

  public NoopBase(ViewBuilderMarker marker) {
    this();
  }
}
