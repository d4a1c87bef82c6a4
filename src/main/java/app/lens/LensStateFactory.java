package app.lens;

public final class LensStateFactory extends AbstractMessageBuilder2<PrefetchedRewardStatus, LensStateFactory> {
    public LensStateFactory() {
        super(PrefetchedRewardStatus.getDefaultInstance());
    }
}
