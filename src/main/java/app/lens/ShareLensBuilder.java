/*
 * Message builder for ShareLensEvent that starts from that type's default instance.
 */
package app.lens;

public final class ShareLensBuilder extends AbstractMessageBuilder2<ShareLensEvent, ShareLensBuilder> {
    public ShareLensBuilder() {
        super(ShareLensEvent.getDefaultInstance());
    }
}
