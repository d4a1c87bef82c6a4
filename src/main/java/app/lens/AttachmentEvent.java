package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class AttachmentEvent extends k93<AttachmentEvent, ItemAdapter> {
    public static final int ATTACHMENT_URL_FIELD_NUMBER = 3;
    public static final int KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int SOURCE_URL_FIELD_NUMBER = 2;

    private static final AttachmentEvent DEFAULT_INSTANCE = new AttachmentEvent();
    private static volatile ProtoParser<AttachmentEvent> PARSER;

    static {
        AttachmentEvent attachmentEvent = DEFAULT_INSTANCE;
        k93.k(AttachmentEvent.class, attachmentEvent);
    }

    private KitClientInfo kitEventBase_;
    private String sourceUrl_ = "";
    private String attachmentUrl_ = "";

    @Override
    public final Object g(lw methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"kitEventBase_", "sourceUrl_", "attachmentUrl_"};
                return new g90(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AttachmentEvent();
            case 4:
                return new ItemAdapter();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<AttachmentEvent> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (AttachmentEvent.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new g92<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AttachmentEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
