package app.lens;

public abstract class AbstractOptions2 {
  public AbstractOptions2() { }

  // synthetic
  public AbstractOptions2(ViewBuilderMarker defaultConstructorMarker) {
    this();
  }
}
