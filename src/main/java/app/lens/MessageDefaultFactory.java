package app.lens;

/**
 * Builder for {@link AssetDownloadEvent}.
 */
public final class MessageDefaultFactory extends AbstractMessageBuilder2<AssetDownloadEvent, MessageDefaultFactory> {
    public MessageDefaultFactory() {
        super(AssetDownloadEvent.defaultInstance());
    }
}
