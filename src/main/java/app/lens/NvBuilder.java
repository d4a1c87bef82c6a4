package app.lens;

public final class NvBuilder extends AbstractMessageBuilder2<LensMetadata, NvBuilder> {
   public NvBuilder() {
      super(LensMetadata.getDefaultInstance());
   }
}
