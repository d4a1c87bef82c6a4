package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class DiskCacheStats extends GeneratedMessageLite<DiskCacheStats, EventBuilder2> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int DISK_CACHE_CAPACITY_BYTES_FIELD_NUMBER = 3;
    public static final int DISK_CACHE_SIZE_BYTES_FIELD_NUMBER = 2;
    private static final DiskCacheStats DEFAULT_INSTANCE;
    private static volatile ProtoParser<DiskCacheStats> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private long diskCacheCapacityBytes_;
    private long diskCacheSizeBytes_;

    public DiskCacheStats() {
    }

    public static DiskCacheStats getDefaultInstance() {
        return DiskCacheStats.DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(MessageOperation methodToInvoke, Object arg1, Object arg2) {
        Object[] fieldNames;
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                fieldNames = new Object[]{"bitmojiAppEventBase_", "diskCacheSizeBytes_", "diskCacheCapacityBytes_"};
                return new RawMessageInfo(DiskCacheStats.DEFAULT_INSTANCE, "", fieldNames);
            }
            case 3: {
                return new DiskCacheStats();
            }
            case 4: {
                return new EventBuilder2();
            }
            case 5: {
                return DiskCacheStats.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<DiskCacheStats> parser = DiskCacheStats.PARSER;
                if(parser == null) {
                    synchronized(DiskCacheStats.class) {
                        parser = DiskCacheStats.PARSER;
                        if(parser == null) {
                            parser = new LazyParser<DiskCacheStats>(DiskCacheStats.DEFAULT_INSTANCE);
                            DiskCacheStats.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new DiskCacheStats();
        GeneratedMessageLite.k(DiskCacheStats.class, DiskCacheStats.DEFAULT_INSTANCE);
    }
}
