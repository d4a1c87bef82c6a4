package app.lens;

public abstract class BaseConfigMeta {

  public BaseConfigMeta() {}

  public BaseConfigMeta(ConstructorMarker marker) {
    this();
  }
}
