package app.lens;

public final class FrameStats {
   public static final ConfigHolder DEFAULT_SCHEDULER = new ConfigHolder(Sentinel2.EMPTY);
   public final Sentinel2 clock;
   public long countValue;
   public final TimeListener lock;
   public long maxNanos;
   public long minNanos;
   public long sumNanos;
   public long lastNanos;

   public FrameStats(Sentinel2 clock) {
      this.clock = clock;
      this.lock = SchedulerFactory.create();
   }
}
