package app.lens;

public final class ProtoBuilder3 extends AbstractMessageBuilder2<ProtoMessage, ProtoBuilder3>
{
    public ProtoBuilder3() {
        super(ProtoMessage.getDefaultInstance());
    }
}
