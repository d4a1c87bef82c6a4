/*
 * Message builder for StoryUpdateEvent that starts from that type's default instance.
 */
package app.lens;

public final class SpotlightLensBuilder extends AbstractMessageBuilder2<StoryUpdateEvent, SpotlightLensBuilder> {
    public SpotlightLensBuilder() {
        super(StoryUpdateEvent.defaultInstance());
    }
}
