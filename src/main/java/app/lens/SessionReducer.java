package app.lens;

import com.belrorix.camerakit.internal.cw1;
import java.util.concurrent.TimeUnit;

public final class SessionReducer<T1, T2, R> implements BiFunction2 {
   public final cw1 clock;

   public SessionReducer(cw1 clock) {
      this.clock = clock;
   }

   @Override
   public Object combine(Object first, Object second) {
      SessionState session = (SessionState)first;
      Result result = (Result)second;
      Preconditions6.checkNotNullParameter(session, "session");
      Preconditions6.checkNotNullParameter(result, "result");
      boolean active = session instanceof ActiveState;
      SessionState next;
      if (active && result instanceof ScanTag) {
         ActiveState state = (ActiveState)session;
         next = new ActiveState(state.actionCount + 1, state.startTimestampSeconds);
      } else if (active && !(result instanceof ScanTag)) {
         ActiveState state = (ActiveState)session;
         next = new FinishedState(state.actionCount, this.clock.m.c.a(TimeUnit.SECONDS) - state.startTimestampSeconds);
      } else if (session instanceof FinishedState && result instanceof ScanTag) {
         next = new ActiveState(1, this.clock.m.c.a(TimeUnit.SECONDS));
      } else {
         next = AnalyticsUseCase.ZERO;
      }

      return next;
   }
}
