/*
 * AbstractMessageBuilder2 subclass seeded with ProtoMessage's default instance.
 */
package app.lens;

public final class ProtoSerializer extends AbstractMessageBuilder2<ProtoMessage, ProtoSerializer> {
   public ProtoSerializer() {
      super(ProtoMessage.getDefaultInstance());
   }
}
