package app.lens;

/**
 * Message builder for SessionRecord, seeded with SessionRecord's default instance.
 */
public final class ModelSettings extends AbstractMessageBuilder2<SessionRecord, ModelSettings> {
    public ModelSettings() {
        super(SessionRecord.getDefaultInstance());
    }
}
