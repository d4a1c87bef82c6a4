package app.lens;

public final class MediaMessageBuilder
    extends ww1<MediaMessage, MediaMessageBuilder> {

  public MediaMessageBuilder() {
    super(MediaMessage.getDefaultInstance());
  }
}
