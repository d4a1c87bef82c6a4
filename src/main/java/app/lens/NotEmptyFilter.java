/*
 * Stateless predicate that passes a config holder only when Preconditions6.areEqual finds it equal
 * to the IdleState13 singleton.
 */
package app.lens;

public final class NotEmptyFilter<T> implements tb6 {
     public static final NotEmptyFilter INSTANCE = new NotEmptyFilter<>();

     @Override
     public final boolean b(Object item) {
          BaseConfigHolder holder = (BaseConfigHolder) item;
          Preconditions6.checkNotNullParameter(holder, "it");
          return Preconditions6.areEqual(holder, IdleState13.INSTANCE);
     }
}
