package app.lens;

public final class PairConsumer5<T> implements ValueConsumer2 {
  public static final PairConsumer5 INSTANCE = new PairConsumer5<>();

  @Override
  public void accept(Object t) {
    com.belrorix.camerakit.internal.wq8 pair = (com.belrorix.camerakit.internal.wq8) t;
    ((HolderConsumer) pair.l).accept((AbstractBaseHolder2) pair.m);
  }
}
