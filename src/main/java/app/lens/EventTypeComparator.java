/*
 * PairPredicate that compares two non-null ProcessorState values by kind only. Two PresentValue
 * states always match, whatever they hold. An AbsentValue previous state matches only when the
 * next one equals AbsentValue.INSTANCE.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class EventTypeComparator<T1, T2> implements PairPredicate {
  public static final EventTypeComparator INSTANCE = new EventTypeComparator<>();
  
  
    @Override
    public boolean test(final Object first, final Object second) {
       final ProcessorState previous = (ProcessorState) first;
       final ProcessorState next = (ProcessorState) second;
       Checks.checkParam(previous, 
			   "old"
		 );
       Checks.checkParam(next, 
          "new"); 
		 final boolean cmp;
         if (previous instanceof PresentValue) {
            cmp = next instanceof PresentValue;
        } else {
            if (!(previous instanceof AbsentValue)) {
                // Any other kind of previous state reaches this vq8 throw.
                throw new vq8();
            }
            cmp = Checks.areEqual(next, AbsentValue.INSTANCE);
        }
        return cmp;
   
  } 
}
