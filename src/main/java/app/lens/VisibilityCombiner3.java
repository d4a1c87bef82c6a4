/*
 * Combines a query with a hide flag. True yields ReturnThisFunction.instance in place of the
 * query, and false passes the query through unchanged.
 */
package app.lens;

public final class VisibilityCombiner3<T1, T2, R> implements BiFunction2<T1, T2, R> {

   @Override
   public final R combine(T1 first, T2 second) {
      Boolean shouldHide = (Boolean)second;
      QueryBase resolveQuery = (QueryBase)first;
      Preconditions6.checkExpressionNotNull(shouldHide, "shouldHide");
      return shouldHide.booleanValue() ? (R)ReturnThisFunction.instance : (R)resolveQuery;
   }
}
