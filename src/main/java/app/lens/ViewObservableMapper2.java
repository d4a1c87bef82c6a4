/*
 * Shared mapper that rejects a null LensView, wraps it in a LensSingleSource and adapts that to an
 * Observable2.
 */
package app.lens;

public final class ViewObservableMapper2<T, R> implements Mapper2 {
  public static final ViewObservableMapper2 INSTANCE = new ViewObservableMapper2<>();

  @Override
  public Object apply(Object o) {
    LensView view = (LensView) o;
    Preconditions6.checkParameterNotNull(view, "view");
    return Observable2.fromSource(new LensSingleSource<>(view));
  }
}
