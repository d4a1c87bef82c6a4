/*
 * PairPredicate over two SceneState values, both required to be non-null. When the previous value
 * equals EmptySceneState.INSTANCE, the result is whether the next value also equals it.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class CriteriaComparator<T1, T2> implements PairPredicate {
  public static final CriteriaComparator INSTANCE = new CriteriaComparator<>();
  
    @Override
    public boolean test(final Object first, final Object second) {
        final SceneState previous = (SceneState) first;
        final SceneState next = (SceneState) second;
        Checks.checkParam(previous, 
         "old"
		 );
       Checks.checkParam(next, 
          "new"); 
		 final EmptySceneState empty;
        if (Checks.areEqual(previous, empty = EmptySceneState.INSTANCE)) {
            return Checks.areEqual(next, empty);
        } 
	  // Any previous state other than the empty one reaches this vq8 throw.
	  throw new vq8();
   
   } 
}
