/*
 * Stateless predicate that accepts a lifecycle item only when it is an EmptyDestination or a
 * TurnedOffState. Every other lifecycle fails.
 */
package app.lens;

public final class LifecycleFilter<T> implements tb6 {
     public static final LifecycleFilter INSTANCE = new LifecycleFilter<>();

     @Override
     public final boolean b(Object item) {
          u06 lifecycle = (u06)item;
          Preconditions6.checkNotNullParameter(lifecycle, "lifecycle");
          return (lifecycle instanceof EmptyDestination) || (lifecycle instanceof TurnedOffState);
     }
}
