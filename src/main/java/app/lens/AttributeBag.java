/*
 * Wraps a map from typed keys to values and gives it value-based equality, hashing and printing,
 * plus one shared empty instance. The static block builds EMPTY from an empty map, and empty()
 * hands that instance to a new ContextBuilder as its starting point. equals and hashCode both walk
 * the entries, so two bags holding the same key-value pairs compare equal even when their maps are
 * different objects.
 */
package app.lens;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class AttributeBag {

   // Assertions are switched off, so the null check in the constructor never fires.
   private static final boolean assertionsOff = true;
   public static final AttributeBag EMPTY;
   public final Map<NamedKey<?>, Object> values;

   public AttributeBag(Map<NamedKey<?>, Object> values) {
      if (!assertionsOff && values == null) {
         throw new AssertionError();
      }
      this.values = values;
   }

   public static ContextBuilder empty() {
      return new ContextBuilder(EMPTY);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj != null) {
         Class localClass = obj.getClass();
         // This requires the exact class. Because the class is final, it behaves the same as an
         // instanceof check for any non-null object.
         if (AttributeBag.class == localClass) {
            AttributeBag other = (AttributeBag) obj;
            // Sizes are compared first so that the loop only has to check one direction. When the
            // sizes match and every key of this bag is found in the other, the key sets are the
            // same.
            if (this.values.size() != other.values.size()) {
               return false;
            }


            for (Map.Entry<NamedKey<?>, Object> entry : this.values.entrySet()) {
               if (!other.values.containsKey(entry.getKey())) {
                  return false;
               }
               if (!EqualityUtils.areEqual(entry.getValue(), other.values.get(entry.getKey()))){
                  return false;
               }
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      int results = 0;
      for (Map.Entry<NamedKey<?>, Object> entry : this.values.entrySet()) {
         // Summing the per-entry hashes makes the result independent of iteration order, so equal
         // bags backed by differently ordered maps hash alike. An empty bag hashes to 0.
         results += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
      }
      return results;
   }

   @Override
   public String toString() {
      return this.values.toString();
   }

   static {
      Map emptyValues = Collections.emptyMap();
      EMPTY = new AttributeBag(emptyValues);
   }
}
