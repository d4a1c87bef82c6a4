package app.lens;

public final class SnapshotType extends AbstractMessageBuilder2<BitmojiAppEventV2, SnapshotType> {
    public SnapshotType() {
        super(BitmojiAppEventV2.getDefaultInstance());
    }
}
