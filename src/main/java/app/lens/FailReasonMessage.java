package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class FailReasonMessage extends GeneratedMessageLite<FailReasonMessage, FailReasonMessageBuilder> {
    public static final int FAIL_REASON_FIELD_NUMBER = 1;
    private static final FailReasonMessage DEFAULT_INSTANCE = new FailReasonMessage();
    private static volatile ProtoParser<FailReasonMessage> PARSER = null;
    private String failReason_ = "";

    public static FailReasonMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke arg3, Object methodToInvoke, Object rawMessageInfo) {
        switch (arg3.ordinal()) {
            case 0:
            return Byte.valueOf((byte) 1);
            case 1:
            return null;
            case 2:
            return new RawMessageInfo(FailReasonMessage.DEFAULT_INSTANCE, "", new Object[]{"failReason_"});
            case 3:
            return new FailReasonMessage();
            case 4:
            return new FailReasonMessageBuilder();
            case 5:
            return FailReasonMessage.DEFAULT_INSTANCE;
            case 6:
            if(FailReasonMessage.PARSER == null) {
                synchronized(FailReasonMessage.class) {
                    if(FailReasonMessage.PARSER == null) {
                        FailReasonMessage.PARSER = new LazyParser<>(FailReasonMessage.DEFAULT_INSTANCE);
                    }
                }
            }

            return FailReasonMessage.PARSER;
        }

        throw new UnsupportedOperationException();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FailReasonMessage.class, FailReasonMessage.DEFAULT_INSTANCE);
    }
}
