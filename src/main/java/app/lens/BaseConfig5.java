package app.lens;

public abstract class BaseConfig5 {

  public BaseConfig5() {
  }

  public BaseConfig5(ConstructorMarker marker) {
    this();
  }
}
