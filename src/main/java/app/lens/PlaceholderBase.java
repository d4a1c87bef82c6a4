package app.lens;

public abstract class PlaceholderBase {

  public PlaceholderBase() {
  }

  public PlaceholderBase(ViewBuilderMarker marker) {
    this();
  }
}
