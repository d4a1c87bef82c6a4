package app.lens;

public final class NkBuilder extends AbstractMessageBuilder2<NkMessage, NkBuilder> {
   public NkBuilder() {
      super(NkMessage.getDefaultInstance());
   }
}
