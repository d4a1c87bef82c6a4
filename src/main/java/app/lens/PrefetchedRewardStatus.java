package app.lens;

import app.lens.g90;
import app.lens.g92;
import app.lens.k93;
import app.lens.y97;

public final class PrefetchedRewardStatus extends k93<PrefetchedRewardStatus, LensStateFactory> {

    @Override
    public final Object g(final com.belrorix.camerakit.internal.lw method, Object arg0, final Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                arg0 = new Object[] { "prefetchedGhostRewardId_", "campaignId_", "status_" };
                return new g90(PrefetchedRewardStatus.DEFAULT_INSTANCE, "", (Object[]) arg0);
            }
            case 3: {
                return new PrefetchedRewardStatus();
            }
            case 4: {
                return new LensStateFactory();
            }
            case 5: {
                return PrefetchedRewardStatus.DEFAULT_INSTANCE;
            }
            case 6: {
                y97<PrefetchedRewardStatus> parser;
                final y97<PrefetchedRewardStatus> current = parser = PrefetchedRewardStatus.PARSER;
                if (current == null) {
                    synchronized (PrefetchedRewardStatus.class) {
                        parser = PrefetchedRewardStatus.PARSER;
                        if (parser == null) {
                            parser = new g92<PrefetchedRewardStatus>(PrefetchedRewardStatus.DEFAULT_INSTANCE);
                            PrefetchedRewardStatus.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final int PREFETCHED_GHOST_REWARD_ID_FIELD_NUMBER = 1;
    public static final int CAMPAIGN_ID_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 3;
    private static final PrefetchedRewardStatus DEFAULT_INSTANCE;
    private String prefetchedGhostRewardId_;
    private String campaignId_;
    private int status_;
    private static volatile y97<PrefetchedRewardStatus> PARSER;

    public static PrefetchedRewardStatus getDefaultInstance() {
        return PrefetchedRewardStatus.DEFAULT_INSTANCE;
    }

    static {
        k93.k(PrefetchedRewardStatus.class, DEFAULT_INSTANCE = new PrefetchedRewardStatus());
    }

    public PrefetchedRewardStatus() {
        this.prefetchedGhostRewardId_ = "";
        this.campaignId_ = "";
    }
}
