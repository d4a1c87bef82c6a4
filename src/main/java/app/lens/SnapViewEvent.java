package app.lens;

public final class SnapViewEvent extends k93<SnapViewEvent, SnapViewEventBuilder> {
    public static final int ACK_TIME_SEC_FIELD_NUMBER = 22;
    public static final int BAND_WIDTH_CLASS_FIELD_NUMBER = 25;
    public static final int CAMERA_FIELD_NUMBER = 2;
    public static final int CAPTION_FIELD_NUMBER = 1;
    public static final int CLIENT_TS_FIELD_NUMBER = 29;
    public static final int DRAWING_FIELD_NUMBER = 3;
    public static final int FILTER_FIELD_NUMBER = 4;
    public static final int FILTER_GEO_FENCE_FIELD_NUMBER = 18;
    public static final int FILTER_INFO_FIELD_NUMBER = 17;
    public static final int FILTER_LENS_ID_FIELD_NUMBER = 20;
    public static final int FILTER_SPONSOR_FIELD_NUMBER = 19;
    public static final int FILTER_TYPE_FIELD_NUMBER = 5;
    public static final int FILTER_VISUAL_FIELD_NUMBER = 16;
    public static final int FLASH_FIELD_NUMBER = 6;
    public static final int FULL_VIEW_FIELD_NUMBER = 12;
    public static final int INITIAL_VIEW_FIELD_NUMBER = 13;
    public static final int LENS_OPTION_ID_FIELD_NUMBER = 21;
    public static final int MISCHIEF_ID_FIELD_NUMBER = 27;
    private static volatile y97<SnapViewEvent> PARSER = null;
    public static final int PLAYBACK_VOLUME_FIELD_NUMBER = 26;
    public static final int REPLAY_AMOUNT_FIELD_NUMBER = 23;
    public static final int ROLL_MAX_DEGREE_FIELD_NUMBER = 10;
    public static final int ROLL_MIN_DEGREE_FIELD_NUMBER = 11;
    public static final int SNAP_ID_FIELD_NUMBER = 15;
    public static final int SNAP_TIME_IS_LOOP_FIELD_NUMBER = 9;
    public static final int SNAP_TIME_SEC_FIELD_NUMBER = 8;
    public static final int SOURCE_FIELD_NUMBER = 7;
    public static final int STORY_VIEW_ID_FIELD_NUMBER = 24;
    public static final int VIEW_TIME_SEC_FIELD_NUMBER = 14;
    public static final int WITH_ATTACHMENT_FIELD_NUMBER = 28;
    private static final SnapViewEvent DEFAULT_INSTANCE = new SnapViewEvent();
    private double ackTimeSec_;
    private int bandWidthClass_;
    private long camera_;
    private long caption_;
    private double clientTs_;
    private boolean drawing_;
    private int filterInfo_;
    private String filter_ = "";
    private int filterType_;
    private int filterVisual_;
    private boolean flash_;
    private boolean fullView_;
    private boolean initialView_;
    private String filterGeoFence_ = "";
    private String filterSponsor_ = "";
    private String filterLensId_ = "";
    private String lensOptionId_ = "";
    private String mischiefId_ = "";
    private double playbackVolume_;
    private double replayAmount_;
    private double rollMaxDegree_;
    private double rollMinDegree_;
    private String snapId_ = "";
    private boolean snapTimeIsLoop_;
    private double snapTimeSec_;
    private int source_;
    private String storyViewId_ = "";
    private double viewTimeSec_;
    private boolean withAttachment_;

    public static SnapViewEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"caption_", "camera_", "drawing_", "filter_", "filterType_", "flash_", "source_", "snapTimeSec_", "snapTimeIsLoop_", "rollMaxDegree_", "rollMinDegree_", "fullView_", "initialView_", "viewTimeSec_", "snapId_", "filterVisual_", "filterInfo_", "filterGeoFence_", "filterSponsor_", "filterLensId_", "lensOptionId_", "ackTimeSec_", "replayAmount_", "storyViewId_", "bandWidthClass_", "playbackVolume_", "mischiefId_", "withAttachment_", "clientTs_"};
                return new g90(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SnapViewEvent();
            case 4:
                return new SnapViewEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y97<SnapViewEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (SnapViewEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new g92<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        k93.k(SnapViewEvent.class, DEFAULT_INSTANCE);
    }
}
