package app.lens;

public final class QmBuilder extends AbstractMessageBuilder2<QmMessage, QmBuilder> {
        public QmBuilder() {
            super(QmMessage.getDefaultInstance());
        }
    }
