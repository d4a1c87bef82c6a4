package app.lens;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class EngineBuilder {

  public ScheduledExecutorService scheduler;
  public Executor executor;
  public EngineConfig config;
  public Integer maxThreads;
  public FrameSource frameSource;
  public LensLogger logger;
  public EngineClock clock;

  public EngineBuilder() {}

  public LensEngineImpl build() {
    return new LensEngineImpl(this.maxThreads, this.logger, this.config, this.frameSource,
        this.scheduler, this.clock, this.executor);
  }

  public EngineBuilder setClock(EngineClock clock) {
    this.clock = clock;
    return this;
  }

  public EngineBuilder setConfig(EngineConfig config) {
    this.config = config;
    return this;
  }

  public EngineBuilder setExecutor(Executor executor) {
    this.executor = executor;
    return this;
  }

  public EngineBuilder setFrameSource(FrameSource frameSource) {
    this.frameSource = frameSource;
    return this;
  }

  public EngineBuilder setLogger(LensLogger logger) {
    Objects.requireNonNull(logger);
    this.logger = logger;
    return this;
  }

  public EngineBuilder setMaxThreads(int maxThreads) {
    this.maxThreads = maxThreads;
    return this;
  }

  public EngineBuilder setScheduler(ScheduledExecutorService scheduler) {
    this.scheduler = scheduler;
    return this;
  }
}
