package app.lens;

public abstract class AbstractRequest2 {
  public AbstractRequest2() { }

  // synthetic
  public AbstractRequest2(ViewBuilderMarker defaultConstructorMarker) {
    this();
  }
}
