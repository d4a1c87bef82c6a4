package app.lens;

public final class KitStatusMessageBuilder extends ww1<KitStatusMessage, KitStatusMessageBuilder> {

  public KitStatusMessageBuilder() {
    super(KitStatusMessage.getDefaultInstance());
  }
}
