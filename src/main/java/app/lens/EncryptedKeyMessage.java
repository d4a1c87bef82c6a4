package app.lens;

import com.belrorix.camerakit.internal.ByteString2;
import com.belrorix.camerakit.internal.MessageOperation;
import com.belrorix.camerakit.internal.ProtoMapField;

public final class EncryptedKeyMessage extends GeneratedMessageLite<EncryptedKeyMessage, LensMetadataSchema> {
    public static final int ENCRYPTION_SCHEME_FIELD_NUMBER = 5;
    public static final int IS_KEY_E2E_ENCRYPTED_FIELD_NUMBER = 4;
    public static final int IS_KEY_SERVER_ENCRYPTED_FIELD_NUMBER = 3;
    public static final int IV_STORE_FIELD_NUMBER = 2;
    public static final int KEY_FIELD_NUMBER = 1;
    private static final EncryptedKeyMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<EncryptedKeyMessage> PARSER;
    private int encryptionScheme_;
    private boolean isKeyE2EEncrypted_;
    private boolean isKeyServerEncrypted_;
    private ProtoMapField<String, ByteString2> ivStore_ = ProtoMapField.empty();
    private ByteString2 key_ = ByteString2.EMPTY;

    static {
        EncryptedKeyMessage message = new EncryptedKeyMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(EncryptedKeyMessage.class, message);
    }

    public static EncryptedKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation, Object first, Object second) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] os = { "key_", "ivStore_", IvStoreEntryHolder.defaultEntry, "isKeyServerEncrypted_", "", "encryptionScheme_" };
                EncryptedKeyMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", os);
            case 3:
                return new EncryptedKeyMessage();
            case 4:
                return new LensMetadataSchema();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (EncryptedKeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
