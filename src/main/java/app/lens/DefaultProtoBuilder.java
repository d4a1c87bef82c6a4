package app.lens;

public final class DefaultProtoBuilder extends AbstractMessageBuilder2<AppSessionEvent, DefaultProtoBuilder> {

    public DefaultProtoBuilder() {
        super(AppSessionEvent.getDefaultInstance());
    }


}
