package app.lens;

public abstract class AbstractSettings {
  public AbstractSettings() { }

  // synthetic
  public AbstractSettings(ViewBuilderMarker defaultConstructorMarker) {
    this();
  }
}
