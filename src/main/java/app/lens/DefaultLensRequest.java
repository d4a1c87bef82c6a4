package app.lens;

public final class DefaultLensRequest extends AbstractMessageBuilder2<LensRequestProto, DefaultLensRequest> {
    public DefaultLensRequest() {
        super(LensRequestProto.getDefaultInstance());
    }
}
