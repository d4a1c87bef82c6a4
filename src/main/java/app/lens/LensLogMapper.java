package app.lens;

import com.belrorix.camerakit.internal.gs8;

import java.util.concurrent.TimeUnit;

public final class LensLogMapper<T, R> implements Function {
   public final LensLogOwner owner;
   public final LensCore lensCore;

   public LensLogMapper(LensLogOwner owner, LensCore lensCore) {
      this.owner = owner;
      this.lensCore = lensCore;
   }

   @Override
   public Object apply(Object it) {
      Preconditions6.checkNotNullParameter((InitiatedEvent) it, "it");
      LogRecorder logger = this.owner.component.logger;
      LensCore lensCore = this.lensCore;
      Preconditions6.checkNotNullExpressionValue(lensCore, "lensCore");
      // Read once per InitiatedEvent, so every LensLogs in the returned stream carries this same
      // initTime.
      long initTime = this.owner.component.logger.clock.read(TimeUnit.MILLISECONDS);
      logger.getClass();
      // Monitor events are filtered and then accumulated starting from gs8.l.
      Observable logs = ((LogMonitor) lensCore.getLogMonitor()).source
            .filter(LogFilter.INSTANCE)
            .scan(gs8.l, new LogAccumulator<>(logger))
            .map(new LensLogsFactory<>(initTime));
      Preconditions6.checkNotNullExpressionValue(logs, "lensCore.logMonitor.nati\u2026.LensLogs(initTime, it) }");
      return logs;
   }
}
