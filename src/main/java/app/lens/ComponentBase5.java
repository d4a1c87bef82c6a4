package app.lens;

public abstract class ComponentBase5 {
  public ComponentBase5() {}

  public ComponentBase5(ViewBuilderMarker _unused) {
    this();
  }
}
