/*
 * Shared stateless mapper that rejects a null observable and returns its input unchanged.
 */
package app.lens;

public final class IdentityObservableMapper<T, R> implements Mapper2 {
  public static final IdentityObservableMapper INSTANCE = new IdentityObservableMapper<>();

  @Override
  public Object apply(Object o) {
    Observable2 it = (Observable2) o;
    Preconditions6.checkParameterNotNull(it, "it");
    return it;
  }
}
