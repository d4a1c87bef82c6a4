package app.lens;

public final class FailReasonMessageBuilder extends AbstractMessageBuilder2<FailReasonMessage2, FailReasonMessageBuilder> {
    public FailReasonMessageBuilder() {
        super(FailReasonMessage2.getDefaultInstance());
    }
}
