package app.lens;

public final class TrackBuilder extends AbstractMessageBuilder2<ProtoTriggerEvent, TrackBuilder> {
   public TrackBuilder() {
      super(ProtoTriggerEvent.getDefaultInstance());
   }
}
