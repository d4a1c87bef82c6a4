package app.lens;

public final class ComponentBundle {
  public final LensRenderer stateStore;
  public final EventLog eventLog;
  public final MediaLoadListener scheduler;

  public ComponentBundle(
      LensRenderer stateStore, EventLog eventLog, MediaLoadListener scheduler) {
    this.stateStore = stateStore;
    this.eventLog = eventLog;
    this.scheduler = scheduler;
  }
}
