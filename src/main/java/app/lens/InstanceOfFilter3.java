/*
 * Predicate that accepts exactly the Loaded instances, shared through INSTANCE.
 */
package app.lens;

public final class InstanceOfFilter3<T> implements Predicate<Object> {

  public static final InstanceOfFilter3 INSTANCE = new InstanceOfFilter3();

  @Override
  public final boolean test(Object it) {
    Preconditions6.checkParameterNotNull(it, "it");
    return it instanceof Loaded;
  }
}
