package app.lens;

import com.belrorix.camerakit.internal.wq8;

/**
 * Passes the first value of a pair to the consumer held as its second value.
 */
public final class PairDispatcher<T> implements ValueConsumer2 {

  public static final PairDispatcher INSTANCE = new PairDispatcher<>();

  @Override
  public void accept(Object o) {
    // The input must be a wq8 whose l is a CarouselUpdate and whose m is a CarouselRepository.
    // Otherwise the casts throw ClassCastException.
    wq8 cu = (wq8) o;
    CarouselUpdate m = (CarouselUpdate) cu.l;
    CarouselRepository c = (CarouselRepository) cu.m;
    c.accept(m);
  }
}
