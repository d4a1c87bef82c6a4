package app.lens;

/**
 * Message builder for CreativeKitEventResponse, started from that type's default instance.
 */
public final class TimelineFeature extends AbstractMessageBuilder2<CreativeKitEventResponse, TimelineFeature> {

    public TimelineFeature() {
        super(CreativeKitEventResponse.getDefaultInstance());
    }
}
