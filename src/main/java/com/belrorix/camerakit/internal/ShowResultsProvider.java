/*
 * Assembles one shared stream of list-visibility events. Shown states are mapped, deduplicated and
 * filtered, and each result passes an ImpressionTracker side effect. Show actions are
 * switch-mapped through a transformer that also sees hide actions and shown states. The output
 * merges the raw states, the tracked shown events and the show results.
 */
package com.belrorix.camerakit.internal;

import app.lens.Functions;
import app.lens.HideAction;
import app.lens.ImpressionTracker;
import app.lens.IndexMapper;
import app.lens.ListAction;
import app.lens.ListVisibilityController;
import app.lens.NoArgFunction;
import app.lens.Observable2;
import app.lens.ObservableHelpers;
import app.lens.PairEqualityCheck;
import app.lens.Preconditions6;
import app.lens.PresetGroup;
import app.lens.ShowActionTransformer;
import app.lens.ShownState2;
import app.lens.Task;
import app.lens.ValidIndexFilter;
import app.lens.ValueConsumer2;

public final class ShowResultsProvider extends Lambda2 implements NoArgFunction {
   public final ListVisibilityController deps;

   public ShowResultsProvider(ListVisibilityController deps) {
      super(0);
      this.deps = deps;
   }

   @Override
   public Object get() {
      Observable2 shown = this.deps.useCase.states().ofType(ShownState2.class);
      Preconditions6.checkInlineExpressionNotNull(shown, "ofType(R::class.java)");
      // distinctUntilChanged drops consecutive values that PairEqualityCheck treats as equal, so
      // an item repeated back to back is tracked once.
      Observable2 distinctShown = shown.map(IndexMapper.INSTANCE).distinctUntilChanged(PairEqualityCheck.INSTANCE).filter(ValidIndexFilter.INSTANCE);
      ImpressionTracker tracker = new ImpressionTracker<>(this);
      ValueConsumer2<Object> noOpConsumer = Functions.NOOP_CONSUMER;
      Task emptyTask = Functions.EMPTY_TASK;
      Observable2 tracked = distinctShown.doOnEach(tracker, noOpConsumer, emptyTask, emptyTask);
      Preconditions6.checkExpressionNotNull(tracked, "shownResults\n           \u2026         ))\n            }");
      Observable2 shownEvents = ObservableHelpers.adapt(tracked);
      // share lets the two ofType filters below use one upstream subscription to actions.
      Observable2<ListAction> actions = this.deps.actions.share();
      Preconditions6.checkExpressionNotNull(actions, "actions");
      Observable2 showRequests = actions.ofType(PresetGroup.class);
      Preconditions6.checkInlineExpressionNotNull(showRequests, "ofType(R::class.java)");
      Observable2 hideRequests = actions.ofType(HideAction.class);
      Preconditions6.checkInlineExpressionNotNull(hideRequests, "ofType(R::class.java)");
      // switchMap drops the inner stream of an older show action as soon as a newer one arrives.
      Observable2 switched = showRequests.switchMap(new ShowActionTransformer<>(this, hideRequests, shown));
      Preconditions6.checkExpressionNotNull(switched, "showActions\n            \u2026          }\n            }");
      Observable2 showEvents = ObservableHelpers.adapt(switched);
      // states() is called again here, apart from its use in the shown branch; the final share
      // gives all subscribers one merged subscription.
      return Observable2.merge(Observable2.merge(this.deps.useCase.states(), shownEvents), showEvents).share();
   }
}
