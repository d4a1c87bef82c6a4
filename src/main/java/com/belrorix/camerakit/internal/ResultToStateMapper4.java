/*
 * Shared mapper from a result to a matching state object: four known results become new objects
 * built with false, DeactivatedState becomes the shared EmptyState31, and anything else throws
 * UnknownResultException.
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseProvider;
import app.lens.CreateAction;
import app.lens.CreateState2;
import app.lens.DeactivatedState;
import app.lens.EmptyState31;
import app.lens.ExplorerResult;
import app.lens.ExplorerState;
import app.lens.LensesResult;
import app.lens.LensesState;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ScanState;
import app.lens.ScanTag;

public final class ResultToStateMapper4 extends Lambda2 implements ParamFunction {
  public static final ResultToStateMapper4 instance = new ResultToStateMapper4();

  @Override public Object invoke(Object obj) {
    BaseProvider result = (BaseProvider) obj;
    Preconditions6.checkNotNullParameter(result, "result");
    // Singletons are matched by equality and ScanTag by type, in this order, so the first match
    // decides.
    if (Preconditions6.areEqual(result, LensesState.INSTANCE)) {
      return new LensesResult(false);
    }
    if (result instanceof ScanTag) {
      // Any ScanTag instance, whatever its contents, maps to a new ScanState(false).
      return new ScanState(false);
    }
    if (Preconditions6.areEqual(result, CreateState2.INSTANCE)) {
      return new CreateAction(false);
    }
    if (Preconditions6.areEqual(result, ExplorerState.EXPLORER)) {
      return new ExplorerResult(false);
    }
    if (Preconditions6.areEqual(result, DeactivatedState.INSTANCE)) {
      return EmptyState31.instance;
    }

    // There is no default result; an unlisted input always throws here.
    throw new UnknownResultException();
  }

  public ResultToStateMapper4() {
    super(1);
  }
}
