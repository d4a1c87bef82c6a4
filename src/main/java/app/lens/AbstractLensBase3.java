package app.lens;

public abstract class AbstractLensBase3 {

  public AbstractLensBase3() {
  }

  public AbstractLensBase3(ViewBuilderMarker marker) {
    this();
  }
}
