package app.lens;

public final class FmBuilder extends AbstractMessageBuilder2<FmMessage, FmBuilder> {
        public FmBuilder() {
            super(FmMessage.getDefaultInstance());
        }
    }
