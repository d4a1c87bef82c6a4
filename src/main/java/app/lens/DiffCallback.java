/*
 * Decides whether two states count as the same kind. An old AbstractBaseTask matches any new
 * AbstractBaseTask, an old AbsentValue matches only when the new state equals the AbsentValue
 * singleton, and any other old state throws vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class DiffCallback<T1, T2> implements PairPredicate {

   public static final DiffCallback INSTANCE = new DiffCallback<>();

   @Override
   public boolean test(Object first, Object second) {
      DefaultBase3 old = (DefaultBase3)first;
      DefaultBase3 _new = (DefaultBase3)second;
      Preconditions6.checkNotNull(old, "old");
      Preconditions6.checkNotNull(_new, "new");
      boolean same;
      if(old instanceof AbstractBaseTask) {
         same = _new instanceof AbstractBaseTask;
      } else {
         if(!(old instanceof AbsentValue)) {
            throw new vq8();
         }

         same = Preconditions6.areEqual(_new, AbsentValue.INSTANCE);
      }

      return same;
   }
}
