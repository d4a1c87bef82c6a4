package app.lens;

public abstract class NamedValue2 extends ComponentBase2 {
  public String label;
}
