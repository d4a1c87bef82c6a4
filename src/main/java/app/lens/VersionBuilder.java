package app.lens;

public final class VersionBuilder extends AbstractMessageBuilder2<EventIdMessage, VersionBuilder> {
  public VersionBuilder() { super(EventIdMessage.getDefaultInstance()); }
}
