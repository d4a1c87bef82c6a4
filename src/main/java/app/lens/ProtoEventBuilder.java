package app.lens;

public final class ProtoEventBuilder extends AbstractMessageBuilder2<ProtoEvent, ProtoEventBuilder> {
  public ProtoEventBuilder() {
    super(ProtoEvent.getDefaultInstance());
  }
}
