/*
 * Builder seeded with BitmojiAppEvent15's default instance; it adds no members.
 */
package app.lens;

public final class LensMetadataSpec extends AbstractMessageBuilder2<BitmojiAppEvent15, LensMetadataSpec> {

    public LensMetadataSpec() {
        super(BitmojiAppEvent15.getDefaultInstance());
    }
}
