/*
 * MergeFunction that keeps the previous wrapped pair when the incoming pair is equivalent to it,
 * and otherwise wraps the incoming pair in a new ml. A pair holds a LensResult and a Boolean. Two
 * results are equivalent when they are the same kind and, for selected-lens or value results,
 * carry an equal lensId or value.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wq8;

public final class ResultMerger<T1, T2, R> implements MergeFunction {
  
  public static final ResultMerger INSTANCE = new ResultMerger<>();
  
  
  @Override
  public Object merge(final Object previous, final Object incoming) {
      final com.belrorix.camerakit.internal.il old = (com.belrorix.camerakit.internal.il) previous;
      final wq8 newPair = (wq8) incoming;
      Checks.checkParam(old, "old");
        Checks.checkParam(newPair, "new");
        boolean cmp;
		 final wq8 oldNonEmpty = (wq8) old.c();
        // With no earlier pair, the incoming pair always replaces it.
        if (oldNonEmpty == null) {
            cmp = false;
        } else {
				 final LensResult oldResult = (LensResult) oldNonEmpty.l;
				 final boolean oldEnabled = (Boolean) oldNonEmpty.m;
				 final LensResult newResult = (LensResult) newPair.l;
				 final boolean newEnabled = (Boolean) newPair.m;
            Checks.checkValue(newResult, "newResult");
            Checks.checkParam(oldResult, "old");
            Checks.checkParam(newResult, "new");
            boolean equalResults;
            if (oldResult instanceof NoLensResult) {
                equalResults = newResult instanceof NoLensResult;
            } else if (oldResult instanceof WithSelectedLens) {
                equalResults = (newResult instanceof WithSelectedLens) && (Checks.areEqual(((WithSelectedLens) newResult).lensId, ((WithSelectedLens) oldResult).lensId));
            } else if (oldResult instanceof LensValueResult) {
                equalResults = (newResult instanceof LensValueResult) && (Checks.areEqual(((LensValueResult) newResult).value, ((LensValueResult) oldResult).value));
            } else {
                if (!(oldResult instanceof TerminalLensResult)) {
                    // Any other kind of result reaches this vq8 throw.
                    throw new vq8();
                }
                equalResults = newResult instanceof TerminalLensResult;
            }
            // The flags must match, except that an enabled old pair also absorbs a disabled new
            // one. For example, old (NoLensResult, false) with new (NoLensResult, true) gives
            // false, so the new pair wins; swapping the two keeps the old one.
            cmp = equalResults && (oldEnabled == newEnabled || oldEnabled);
        }
        return cmp == false ? new com.belrorix.camerakit.internal.ml<>(newPair) : old;
  }
}
