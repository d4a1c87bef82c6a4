package app.lens;

public final class DefaultMessageBuilder extends AbstractMessageBuilder2<BitmojiShopSessionEvent, DefaultMessageBuilder> {

    public DefaultMessageBuilder() {
        super(BitmojiShopSessionEvent.getDefaultInstance());
    }

}
