/*
 * Shared mapper that turns a UI event into an observable of at most one action: each known event
 * kind maps to a single-item stream, anything else to an empty stream.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractBase4;
import app.lens.EditButtonClicked;
import app.lens.EditMedia;
import app.lens.Empty;
import app.lens.EmptyLensProvider;
import app.lens.EmptyObservable3;
import app.lens.NoneState11;
import app.lens.NoneState5;
import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SelectMediaAction;
import app.lens.SelectMediaEvent;

public final class EventMapper extends Lambda2 implements ParamFunction {
  public static final EventMapper instance = new EventMapper();

  @Override public Object invoke(Object obj) {
    AbstractBase4 event = (AbstractBase4) obj;
    Preconditions6.checkNotNullParameter(event, "event");
    // Empty is matched by equality, before the type checks, and yields NoneState11.
    if (Preconditions6.areEqual(event, Empty.INSTANCE)) {
      return Observable2.just(NoneState11.INSTANCE);
    }
    // Media selection and edit clicks carry their mediaId into the emitted action.
    if (event instanceof SelectMediaEvent) {
      return Observable2.just(new SelectMediaAction(((SelectMediaEvent) event).mediaId));
    }
    if (event instanceof EditButtonClicked) {
      return Observable2.just(new EditMedia(((EditButtonClicked) event).mediaId));
    }
    if (event instanceof NoneState5) {
      return Observable2.just(EmptyLensProvider.INSTANCE);
    }
    // Unmatched events produce no emission rather than an error.
    return  EmptyObservable3.EMPTY;


  }

  public EventMapper() {
    super(1);
  }
}
