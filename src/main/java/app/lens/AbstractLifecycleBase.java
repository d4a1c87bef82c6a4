package app.lens;

public abstract class AbstractLifecycleBase  {

  public AbstractLifecycleBase() {}

  public AbstractLifecycleBase(p84 marker) {
    this();
  }
}
