package app.lens;

public final class EventBuilder5 extends AbstractMessageBuilder2<StickerAutosuggestStats, EventBuilder5> {
  public EventBuilder5() { super(StickerAutosuggestStats.getDefaultInstance()); }
}
