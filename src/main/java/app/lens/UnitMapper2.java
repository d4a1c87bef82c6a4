/*
 * Shared mapper that rejects a null UnitValue and maps any input to DefaultEmpty2.INSTANCE.
 */
package app.lens;

public final class UnitMapper2<T, R> implements Mapper2 {
  public static final UnitMapper2 INSTANCE = new UnitMapper2<>();

  @Override
  public Object apply(Object o) {
    Preconditions6.checkParameterNotNull((UnitValue) o, "it");
    return DefaultEmpty2.INSTANCE;
  }
}
