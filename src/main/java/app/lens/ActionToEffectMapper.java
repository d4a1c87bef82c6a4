/*
 * Turns a request into a result: an EmptyRequest gets one built from the empty observable,
 * ActionEffectFunction.INSTANCE and a new ActivatedState, and every other request gets
 * DeactivatedStates.DEACTIVATED.
 */
package app.lens;

import com.belrorix.camerakit.internal.gs8;

public final class ActionToEffectMapper<T, R> implements xn5 {

  public final ActionEffectComponent component;

  public ActionToEffectMapper(
      ActionEffectComponent component
  ) {
    this.component = component;
  }

  @Override
  public Object a(Object action) {
    AbstractComponent3 request = (AbstractComponent3) action;
    // The cast above lets null through, so this check is what rejects a null action.
    Preconditions6.checkParameterNotNull(request, "action");
    ty6 result;
    if (request instanceof EmptyRequest) {
      ty6 empty = EmptyObservable3.EMPTY;
      Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
      result = empty
          .q0(ActionEffectFunction.INSTANCE)
          .s0(new ActivatedState(gs8.l));
    } else {
      result = DeactivatedStates.DEACTIVATED;
    }
    return result;
  }
}
