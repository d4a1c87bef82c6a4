package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class MischiefNotificationRanking extends LiteMessage<app.lens.MischiefNotificationRanking, MischiefNotificationRankingBuilder> {
    public static final int CANDIDATE_FEATURES_JSON_FIELD_NUMBER = 4;
    private static final MischiefNotificationRanking DEFAULT_INSTANCE;
    public static final int MISCHIEF_ID_FIELD_NUMBER = 2;
    public static final int NOTIFICATION_ID_FIELD_NUMBER = 3;
    private static volatile ProtoParser<app.lens.MischiefNotificationRanking> PARSER;
    public static final int SCORING_MODEL_NAME_FIELD_NUMBER = 6;
    public static final int SERVER_RANKING_ID_FIELD_NUMBER = 5;
    private String candidateFeaturesJson_ = "";
    private String mischiefId_ = "";
    private String notificationId_ = "";
    private String scoringModelName_ = "";
    private String serverRankingId_ = "";

    @Override
    public final Object dynamicMethod(lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"mischiefId_", "notificationId_", "candidateFeaturesJson_", "serverRankingId_", "scoringModelName_"});
            case 3:
                return new app.lens.MischiefNotificationRanking();
            case 4:
                return new MischiefNotificationRankingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<app.lens.MischiefNotificationRanking> lazyParser = PARSER;
                if (lazyParser == null) {
                    synchronized (app.lens.MischiefNotificationRanking.class) {
                        lazyParser = PARSER;
                        if (lazyParser == null) {
                            lazyParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = lazyParser;
                        }
                    }
                }
                return lazyParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static app.lens.MischiefNotificationRanking getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        app.lens.MischiefNotificationRanking mischiefNotificationRanking = new app.lens.MischiefNotificationRanking();
        DEFAULT_INSTANCE = mischiefNotificationRanking;
        LiteMessage.registerDefaultInstance(app.lens.MischiefNotificationRanking.class, mischiefNotificationRanking);
    }
}
