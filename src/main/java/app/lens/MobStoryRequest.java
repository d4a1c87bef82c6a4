package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class MobStoryRequest extends GeneratedMessageLite<MobStoryRequest, SnapListBuilder2> {
    private static final MobStoryRequest DEFAULT_INSTANCE;
    public static final int MOB_STORY_ID_FIELD_NUMBER = 1;
    private static volatile ProtoParser<MobStoryRequest> PARSER;
    private String mobStoryId_ = "";

    static {
        MobStoryRequest mobStoryRequest = new MobStoryRequest();
        DEFAULT_INSTANCE = mobStoryRequest;
        GeneratedMessageLite.registerDefaultInstance(MobStoryRequest.class, mobStoryRequest);
    }

    public static MobStoryRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(lw methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "", new Object[] {
                            ""
                        });
            case 3:
                return new MobStoryRequest();
            case 4:
                return new SnapListBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<MobStoryRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (MobStoryRequest.class) {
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
