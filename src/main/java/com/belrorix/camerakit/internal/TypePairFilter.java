/*
 * Shared predicate over a Pair2 holding an AbstractBaseA and a BaseProvider. It returns false for
 * exactly two combinations: a LensesDestination with a LensesState, and a ScanTag2 with a ScanTag.
 * Every other pairing returns true.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractBaseA;
import app.lens.BaseProvider;
import app.lens.LensesDestination;
import app.lens.LensesState;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ScanTag;
import app.lens.ScanTag2;

public final class TypePairFilter extends Lambda2 implements ParamFunction {

  public static final TypePairFilter INSTANCE = new TypePairFilter();

  @Override
  public Object invoke(Object obj) {
    Pair2 pair2 = (Pair2) obj;
    Preconditions6.checkParameterNotNull(pair2, "<name for destructuring parameter 0>");
    // The casts throw ClassCastException if an element has another type. Null elements pass the
    // casts and make both instanceof tests false, so the result is true.
    AbstractBaseA abstractBaseA = (AbstractBaseA) pair2.first;
    BaseProvider baseProvider = (BaseProvider) pair2.second;
    return (!(abstractBaseA instanceof LensesDestination) || !(baseProvider instanceof LensesState)) && (!(abstractBaseA instanceof ScanTag2) || !(baseProvider instanceof ScanTag));
  }

  public TypePairFilter() {
    super(1);
  }
}
