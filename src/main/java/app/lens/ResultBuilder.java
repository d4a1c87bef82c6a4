package app.lens;

public final class ResultBuilder extends AbstractMessageBuilder2<LensStudioEventWrapper2, ResultBuilder> {
    public ResultBuilder() {
        super(LensStudioEventWrapper2.getDefaultInstance());
    }
}
