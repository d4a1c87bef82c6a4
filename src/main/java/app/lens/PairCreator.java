package app.lens;

import com.belrorix.camerakit.internal.wq8;

/**
 * Combines two values into a pair.
 *
 * @param <T1> first element type
 * @param <T2> second element type
 * @param <R>  result type
 */
public final class PairCreator<T1, T2, R>
    implements BiFunction2 {

  public static final PairCreator INSTANCE = new PairCreator<>();

  @Override
  public Object apply(Object first, Object second) {
    return new wq8<>(first, second);
  }
}
