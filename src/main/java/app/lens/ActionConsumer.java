package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class ActionConsumer<T> implements ValueConsumer2 {

  public static final ActionConsumer INSTANCE;
  static {
    ActionConsumer<Object> instance = new ActionConsumer<Object>();
    INSTANCE = instance;
  }

  @Override
  public void accept(final Object o) {
    Pair2 t = (Pair2) o;
    ((EventConsumer4) t.first).accept((BaseLensPlan) t.second);
  }
}
