package app.lens;

public final class CreativeKitEventBuilder extends AbstractMessageBuilder2<CreativeKitEvent, CreativeKitEventBuilder> {
   public CreativeKitEventBuilder() {
      super(CreativeKitEvent.getDefaultInstance());
   }
}
