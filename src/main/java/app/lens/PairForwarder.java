package app.lens;

import com.belrorix.camerakit.internal.wq8;

/**
 * Takes a pair of a state and a stream and passes the state to the stream.
 *
 * @param <T> element type
 */
public final class PairForwarder<T>
    implements ValueConsumer2 {

  public static final PairForwarder INSTANCE = new PairForwarder<>();

  @Override
  public void accept(Object pair) {
    wq8 pairCast = (wq8) pair;
    BaseState content = (BaseState) pairCast.l;
    ((ValueStream2) pairCast.m).accept(content);
  }
}
