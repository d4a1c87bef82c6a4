/*
 * Message builder for SnapViewEvent seeded with its default instance.
 */
package app.lens;

public final class SnapViewEventBuilder extends AbstractMessageBuilder2<SnapViewEvent, SnapViewEventBuilder> {
    public SnapViewEventBuilder() {
        super(SnapViewEvent.getDefaultInstance());
    }
}
