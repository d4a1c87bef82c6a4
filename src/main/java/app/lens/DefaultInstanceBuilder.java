package app.lens;

public final class DefaultInstanceBuilder extends AbstractMessageBuilder2<AssetLibraryEvent, DefaultInstanceBuilder> {
   public DefaultInstanceBuilder() {
      super(AssetLibraryEvent.getDefaultInstance());
   }
}
