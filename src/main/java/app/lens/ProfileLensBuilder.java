/*
 * Message builder for BitmojiAppEvent14 that starts from that type's default instance.
 */
package app.lens;

public final class ProfileLensBuilder extends AbstractMessageBuilder2<BitmojiAppEvent14, ProfileLensBuilder> {
    public ProfileLensBuilder() {
        super(BitmojiAppEvent14.getDefaultInstance());
    }
}
