/*
 * Message builder for AttachmentEvent, started from that type's default instance.
 */
package app.lens;

public final class ItemAdapter extends AbstractMessageBuilder2<AttachmentEvent, ItemAdapter> {
    public ItemAdapter() {
        super(AttachmentEvent.getDefaultInstance());
    }
}
