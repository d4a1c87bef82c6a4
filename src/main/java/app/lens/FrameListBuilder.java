package app.lens;

public final class FrameListBuilder extends AbstractMessageBuilder2<MessageMetadata, FrameListBuilder> {
   public FrameListBuilder() {
      super(MessageMetadata.getDefaultInstance());
   }
}
