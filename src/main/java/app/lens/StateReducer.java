package app.lens;

import java.util.Objects;

public final class StateReducer<T1, T2, R> implements BiFunction {
   public final CarouselTooltipController policy;

   public StateReducer(CarouselTooltipController camerakitCarouselTooltipPolicy) {
      this.policy = camerakitCarouselTooltipPolicy;
   }

   @Override
   public Object apply(Object first, Object second) {
      ScreenState state = (ScreenState) first;
      ScreenAction action = (ScreenAction) second;
      NullChecks.checkNotNull(state, "state");
      NullChecks.checkNotNull(action, "action");
      Objects.toString(state);
      Objects.toString(action);
      if (NullChecks.isEqual(action, ResetAction.INSTANCE)) {
         this.policy.getClass();
         if (state instanceof ActiveState || NullChecks.isEqual(state, InitialScreenState.INSTANCE)) {
            state = InitialScreenState.INSTANCE;
         } else if (state instanceof EmptyTag) {
            state = EmptyTag.INSTANCE;
         } else {
            state = FinalScreenState.INSTANCE;
         }
      } else if (action == StepAction.INSTANCE && NullChecks.isEqual(state, InitialScreenState.INSTANCE)) {
         state = ActiveState.INSTANCE;
      } else if (action == StepAction.INSTANCE && NullChecks.isEqual(state, ActiveState.INSTANCE)) {
         state = EmptyTag.INSTANCE;
      } else if (NullChecks.isEqual(action, FollowUpAction.INSTANCE)) {
         this.policy.getClass();
         if (state instanceof ActiveState) {
            state = ActiveState.INSTANCE;
         } else if (state instanceof EmptyTag) {
            state = DefaultDispatcher.INSTANCE;
         }
      } else if (NullChecks.isEqual(state, EmptyTag.INSTANCE)) {
         state = EmptyTag.INSTANCE;
      } else {
         state = FinalScreenState.INSTANCE;
      }

      return state;
   }
}
