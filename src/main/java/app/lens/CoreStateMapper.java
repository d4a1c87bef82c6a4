/*
 * Shared stateless function that maps a LensCore to the value of its component; a null input fails
 * the parameter check.
 */
package app.lens;

public final class CoreStateMapper<T, R> implements Function {

  public static final CoreStateMapper INSTANCE = new CoreStateMapper<>();

  @Override
  public Object apply(Object obj) {
      LensCore it = (LensCore) obj;
      Preconditions6.checkParameterNotNull(it, "it");
    return it.component().value();
  }
}
