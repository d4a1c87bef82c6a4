/*
 * Returns Boolean true when the first argument is false or either of the other two is true; null
 * or non-Boolean arguments fail on the casts.
 */
package app.lens;

public final class BooleanOrFunction3<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {

  @Override
  public final R apply(T1 t1, T2 t2, T3 t3) {
      boolean isGroupCallActive = (Boolean) t3;
      boolean isCameraPageActive = (Boolean) t2;
      boolean oldPageActive = (Boolean) t1;


    return (R) Boolean.valueOf(!oldPageActive || isGroupCallActive || isCameraPageActive);
  }
}
