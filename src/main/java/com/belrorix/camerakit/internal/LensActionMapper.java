/*
 * Maps a pair of previous and current lens actions to an observable of results, using the session
 * stream held by a LensCoreHolder. A NoneState8 current after a different previous switches each
 * session to a LensFilterMapper stream; an AbstractProvider current is split into lens requests,
 * idle activation and tagged selection; other pairs yield an empty stream. The request and idle
 * branches switch over sessions and append one tagged event that follows once the switched stream
 * completes.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractProvider;
import app.lens.ActionsState;
import app.lens.BaseComponent;
import app.lens.EmptyObservable3;
import app.lens.FilterActivationMapper;
import app.lens.IdleState4;
import app.lens.IdleState7;
import app.lens.LensFilterMapper;
import app.lens.LensId;
import app.lens.LensRequest;
import app.lens.LensRequestMapper3;
import app.lens.LensSessionProvider;
import app.lens.LensTagged;
import app.lens.LensTaggedEvent;
import app.lens.NoneState8;
import app.lens.NullResult;
import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SelectLensResult;

public final class LensActionMapper extends Lambda2 implements ParamFunction {
  public final LensCoreHolder lensCore;

  @Override public Object invoke(Object obj) {
    ActionsState actions = (ActionsState) obj;
    Preconditions6.checkNotNullParameter(actions, "actions");
    // When both current and previous are NoneState8, control falls through to the empty result.
    if (Preconditions6.areEqual(actions.current, NoneState8.INSTANCE)) {
      if (!Preconditions6.areEqual(actions.previous, NoneState8.INSTANCE)) {
        LensSessionProvider sessionProvider = lensCore.sessionProvider;
        Observable2 switchMap = sessionProvider.sessions.switchMap(new LensFilterMapper<>(sessionProvider));
        Preconditions6.checkNotNullExpressionValue(
            switchMap,
            "lensCore\n            .sw\u2026          }\n            }");
        LensCoreVendor vendor = LensCoreVendor.LOOKSERY;
        return switchMap;
      }
    } else if (actions.current instanceof AbstractProvider) {
      // Entering IdleState7 from a non-provider action first pushes NullResult into the session
      // actions stream, before the new stream is built.
      boolean shouldReset =
          !(actions.previous instanceof AbstractProvider) && (actions.current instanceof IdleState7);
      if (shouldReset) {
        lensCore.sessionProvider.actions.onNext(NullResult.instance);
      }
      LensSessionProvider sessionProvider = lensCore.sessionProvider;
      AbstractProvider provider = (AbstractProvider) actions.current;
      BaseComponent previous = actions.previous;
      // Same condition as shouldReset, passed on to the filter activation mapper.
      boolean enteringIdle = !(previous instanceof AbstractProvider) && (actions.current instanceof IdleState7);

      if (provider instanceof LensRequest) {
        // The previous lens id is only known when the previous action was also a LensRequest;
        // otherwise null is passed to the mapper.
        LensId lensId = (LensId) null;
        if (previous instanceof LensRequest) {
          lensId = ((LensRequest) previous).lensId;
        }
        LensRequestMapper3 lensRequestMapper = new LensRequestMapper3(sessionProvider, provider, lensId);
        // The appended LensTaggedEvent carries the request's lensId and tag.
        Observable2 observable =
            sessionProvider.sessions.switchMap(lensRequestMapper)
                .concatWith(Observable2.just(new LensTaggedEvent(((LensRequest) provider).lensId, ((LensRequest) provider).tag)));
        Preconditions6.checkNotNullExpressionValue(
                observable,
                "lensCore.switchMap {\n   \u2026n.tag\n                )))");
        return observable;
      }
      if (provider instanceof IdleState7) {
        FilterActivationMapper filterActivationMapper = new FilterActivationMapper<>(sessionProvider, provider, enteringIdle);

        // distinctUntilChanged suppresses consecutive equal items from the combined stream,
        // including the closing IdleState4.
        Observable2 switchMap2 = sessionProvider.sessions
                        .switchMap(filterActivationMapper)
                        .concatWith(Observable2.just(new IdleState4(((IdleState7) provider).tag)))
                        .distinctUntilChanged();
        Preconditions6.checkNotNullExpressionValue(
            switchMap2,

            "lensCore.switchMap { res\u2026  .distinctUntilChanged()");

        return switchMap2;
      }
      // Any other provider type is rejected with UnknownResultException.
      if (!(provider instanceof LensTagged)) {
        throw new UnknownResultException();
      }
      // A tagged selection needs no session work and emits one SelectLensResult.
      Observable2 lensTagged = Observable2.just(new SelectLensResult(((LensTagged) provider).tag));


      Preconditions6.checkNotNullExpressionValue(
              lensTagged,
              "just(CameraUseCase.Resul\u2026stLens(tag = action.tag))");
      return lensTagged;
    }
    // Reached for a current that is neither NoneState8 nor an AbstractProvider, and for NoneState8
    // repeated.
    EmptyObservable3 emptyObservable = EmptyObservable3.EMPTY;


    return emptyObservable;
  }

  public LensActionMapper(LensCoreHolder holder) {
    super(1);
    lensCore = holder;
  }
}
