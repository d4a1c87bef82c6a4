package app.lens;

/**
 * Builder for {@link LensStudioPageViewEvent}.
 */
public final class EventBuilder3 extends
    AbstractMessageBuilder2<LensStudioPageViewEvent, EventBuilder3> {

  public EventBuilder3() {
    super(LensStudioPageViewEvent.getDefaultInstance());
  }
}
