package app.lens;

public final class SessionEventBuilder2 extends AbstractMessageBuilder2<SessionEventMessage, SessionEventBuilder2> {
   public SessionEventBuilder2() {
      super(SessionEventMessage.getDefaultInstance());
   }
}
