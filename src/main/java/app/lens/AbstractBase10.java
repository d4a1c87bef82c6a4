package app.lens;

public abstract class AbstractBase10 {

  public AbstractBase10() {
  }

  // Variant taking the synthetic constructor marker.
  public AbstractBase10(ConstructorMarker marker) {
    this();
  }
}
