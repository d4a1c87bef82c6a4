package app.lens;

public final class CountSetter<T> implements ValueConsumer2 {
  public final LensCore target;

  public CountSetter(LensCore lensCore) {
    this.target = lensCore;
  }

  @Override
  public void accept(Object o) {
    Integer num = (Integer) o;
    target.count = num;
  }
}
