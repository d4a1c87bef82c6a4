package app.lens;

public abstract class AbstractStateBase  {

  public AbstractStateBase() {}

  public AbstractStateBase(p84 marker) {
    this();
  }
}
