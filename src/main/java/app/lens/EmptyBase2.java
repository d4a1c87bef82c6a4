package app.lens;

public abstract class EmptyBase2 {

  public EmptyBase2() {
  }

  public EmptyBase2(ViewBuilderMarker marker) {
    this();
  }
}
