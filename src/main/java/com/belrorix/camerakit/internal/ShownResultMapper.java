/*
 * Maps each shown state to a stream of edit-media actions taken from the owner's relay. The relay
 * is filtered to EditMedia instances and cast, and each action is switched to an inner stream
 * built with the shown state, so a newer action replaces the stream of the one before it.
 */
package com.belrorix.camerakit.internal;

import app.lens.EditMedia;
import app.lens.EditMediaActionMapper;
import app.lens.InstanceFilter4;
import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ShownState2;

/**
 * Combines {@link ShownState2} with {@link EditMedia}.
 */
public final class ShownResultMapper extends LambdaBase
  implements ParamFunction {

  public final ShowOrHideActionsProvider owner;

  public ShownResultMapper(ShowOrHideActionsProvider owner) {
    super(1);
    this.owner = owner;
  }

  @Override
  public Object apply(Object p1) {
    ShownState2 shown = (ShownState2) p1;
    Preconditions6.checkNotNullParameter(shown, "shownResult");
    Observable2 actions = owner.relay.source
      .filter(new InstanceFilter4<>(EditMedia.class))
      .cast(EditMedia.class);
    Preconditions6.checkExpressionValueIsNotNull(actions, "ofType(R::class.java)");
    return actions.switchMap(new EditMediaActionMapper<>(shown));
  }
}
