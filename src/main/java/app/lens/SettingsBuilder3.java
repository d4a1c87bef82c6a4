package app.lens;

/** A builder for (@link StickerShareEvent)s. */
public final class SettingsBuilder3 extends AbstractMessageBuilder2<StickerShareEvent, SettingsBuilder3> {
  /**
   * Starts from the message's default instance.
   */
  public SettingsBuilder3() {
    super(StickerShareEvent.getDefaultInstance());
  }
}
