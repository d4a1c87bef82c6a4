package app.lens;

public final class SessionAdapter
    extends AbstractMessageBuilder2<GalleryPickerMessage, SessionAdapter> {

  public SessionAdapter() {
    super(GalleryPickerMessage.getDefaultInstance());
  }
}
