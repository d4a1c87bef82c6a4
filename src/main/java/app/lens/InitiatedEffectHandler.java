/*
 * Maps each InitiatedEvent to a stream built from initiatedEvents through InitiatedEventMapper.
 * That stream is combined by t0 with timeoutEvents, filtered by a RequestAccessFilter for that
 * same event.
 */
package app.lens;

import com.belrorix.camerakit.internal.ld3;

public final class InitiatedEffectHandler<T, R> implements Function {
  public final Observable initiatedEvents;

  public final ld3 networkChangeMapper;
  public final Observable connectionEvents;

  public final Observable timeoutEvents;

  public InitiatedEffectHandler(
      ld3 networkChangeMapper,
      Observable initiatedEvents,
      Observable connectionEvents,
      Observable timeoutEvents) {
    this.networkChangeMapper = networkChangeMapper;
    this.initiatedEvents = initiatedEvents;
    this.connectionEvents = connectionEvents;
    this.timeoutEvents = timeoutEvents;
  }

  @Override
  public Object apply(Object initiated) {
    InitiatedEvent initiatedEvent = (InitiatedEvent) initiated;
    Preconditions6.checkParameterNotNull(initiatedEvent, "initiated");
    // Passing this hands InitiatedEventMapper the handler, and with it the handler's stored
    // streams and mapper.
    return this.initiatedEvents.x0(new InitiatedEventMapper(this))
        .t0(this.timeoutEvents.H(new RequestAccessFilter(initiatedEvent)));
  }
}
