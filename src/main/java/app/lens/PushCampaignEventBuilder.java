package app.lens;

public final class PushCampaignEventBuilder extends AbstractMessageBuilder2<PushCampaignEvent, PushCampaignEventBuilder> {
    public PushCampaignEventBuilder() {
        super(PushCampaignEvent.getDefaultInstance());
    }
}
