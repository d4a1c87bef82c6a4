package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class CampaignStateRecord extends LiteMessage<CampaignStateRecord, CampaignStateRecordBuilder> {
  public static final int CAMPAIGN_EVENT_TYPE_FIELD_NUMBER = 1;
  public static final int CAMPAIGN_LIST_FIELD_NUMBER = 3;
  public static final int CAMPAIGN_RANKING_METADATA_FIELD_NUMBER = 6;
  public static final int CHANNEL_AVAILABILITY_BLOCKERS_STR_FIELD_NUMBER = 7;
  public static final int EXPERIMENT_ID_FIELD_NUMBER = 2;
  public static final int LAST_KNOWN_COUNTRY_FIELD_NUMBER = 5;
  private static final CampaignStateRecord DEFAULT_INSTANCE;
  private static volatile ProtoParser<CampaignStateRecord> PARSER;
  public static final int STUDY_LIST_FIELD_NUMBER = 4;
  private String campaignEventType_;
  private String campaignList_;
  private String campaignRankingMetadata_;
  private String channelAvailabilityBlockersStr_;
  private String experimentId_;
  private String lastKnownCountry_;
  private String studyList_;

  static {
    CampaignStateRecord instance = new CampaignStateRecord();
    DEFAULT_INSTANCE = instance;
    LiteMessage.registerDefaultInstance(CampaignStateRecord.class, instance);
  }

  public CampaignStateRecord() {
    String str = "";
    this.campaignEventType_ = str;
    this.experimentId_ = str;
    this.campaignList_ = str;
    this.studyList_ = str;
    this.lastKnownCountry_ = str;
    this.campaignRankingMetadata_ = str;
    this.channelAvailabilityBlockersStr_ = str;
  }

  @Override
  public final Object dispatchMethod(MessageMethod method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"campaignEventType_", "experimentId_", "campaignList_", "studyList_", "lastKnownCountry_", "campaignRankingMetadata_", "channelAvailabilityBlockersStr_"});
      case 3:
        return new CampaignStateRecord();
      case 4:
        return new CampaignStateRecordBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<CampaignStateRecord> localParser = PARSER;
        if (localParser == null) {
          synchronized (CampaignStateRecord.class) {
            localParser = PARSER;
            if (localParser == null) {
              localParser = new LazyParser<>(DEFAULT_INSTANCE);
              PARSER = localParser;
            }
          }
        }
        return localParser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static CampaignStateRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
