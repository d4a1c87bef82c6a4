/*
 * AbstractMessageBuilder2 subclass seeded with LensStateMessage's default instance.
 */
package app.lens;

public final class ProtoSerializerTwo extends AbstractMessageBuilder2<LensStateMessage, ProtoSerializerTwo> {
   public ProtoSerializerTwo() {
      super(LensStateMessage.getDefaultInstance());
   }
}
