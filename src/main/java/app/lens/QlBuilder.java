package app.lens;

public final class QlBuilder extends AbstractMessageBuilder2<QlMessage, QlBuilder> {
        public QlBuilder() {
            super(QlMessage.getDefaultInstance());
        }
    }
