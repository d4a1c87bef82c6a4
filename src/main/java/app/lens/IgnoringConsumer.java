package app.lens;

import rf.Consumer;

/** Value consumer that ignores every consumed value. */
public final class IgnoringConsumer<T> implements Consumer {
  public static final IgnoringConsumer INSTANCE = new IgnoringConsumer();

  @Override
  public void accept(Object value) {
    com.belrorix.camerakit.lenses.LensesUpdate update = (com.belrorix.camerakit.lenses.LensesUpdate) value;
  }
}
