/*
 * Pair predicate over (origin, index, items) triples. It is true only when the origins are equal,
 * the indices are equal, both lists are non-empty, and the LensItemModel at that index in each
 * list has an equal uri.
 */
package app.lens;

import com.belrorix.camerakit.internal.zq8;

import java.util.List;

public final class ItemEquality<T1, T2> implements PairPredicate {

   public static final ItemEquality INSTANCE = new ItemEquality<>();

   @Override
   public boolean test(Object first, Object second) {
      zq8 firstTriple = (zq8) first;
      zq8 secondTriple = (zq8) second;
      Preconditions6.checkNotNull(firstTriple, "<name for destructuring parameter 0>");
      Preconditions6.checkNotNull(secondTriple, "<name for destructuring parameter 1>");
      OriginType origin1 = (OriginType) firstTriple.l;
      int itemId1 = ((Number) firstTriple.m).intValue();
      List items1 = (List) firstTriple.n;
      OriginType origin2 = (OriginType) secondTriple.l;
      int itemId2 = ((Number) secondTriple.m).intValue();
      List items2 = (List) secondTriple.n;
      boolean result;
      // Any mismatch or an empty list short-circuits to false before any list is indexed.
      if(!Preconditions6.areEqual(origin1, origin2) || itemId1 != itemId2 || items1.isEmpty() || items2.isEmpty()) {
         result = false;
      } else {
         // The shared index must be valid for both lists; for example, index 2 on a one-item list
         // throws IndexOutOfBoundsException.
         LensItemModel item1 = (LensItemModel) items1.get(itemId1);
         LensItemModel item2 = (LensItemModel) items2.get(itemId2);
         result = Preconditions6.areEqual(item1.uri, item2.uri);
      }
      return result;
   }
}
