package app.lens;

public abstract class BaseConfig2 {

  public BaseConfig2() {}

  public BaseConfig2(ConstructorMarker marker) {
    this();
  }
}
