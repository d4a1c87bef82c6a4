package app.lens;

public abstract class AbstractLensSupport {

  public AbstractLensSupport() {
  }

  public AbstractLensSupport(ViewBuilderMarker marker) {
    this();
  }
}
