package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class StreamEventRecord extends LiteMessage<StreamEventRecord, StreamEventRecordBuilder> {
  public static final int EXTENTION_CURRENT_STREAM_TS_FIELD_NUMBER = 4;
  public static final int EXTENTION_START_STREAM_TS_FIELD_NUMBER = 3;
  private static final StreamEventRecord DEFAULT_INSTANCE;
  private static volatile ProtoParser<StreamEventRecord> PARSER;
  public static final int SNAPCAMERA_EVENT_BASE_FIELD_NUMBER = 1;
  public static final int VIEW_COUNT_FIELD_NUMBER = 2;
  private double extentionCurrentStreamTs_;
  private double extentionStartStreamTs_;
  private DeviceSessionInfo snapcameraEventBase_;
  private long viewCount_;

  static {
    StreamEventRecord instance = new StreamEventRecord();
    DEFAULT_INSTANCE = instance;
    LiteMessage.registerDefaultInstance(StreamEventRecord.class, instance);
  }

  @Override
  public final Object dispatchMethod(MessageMethod method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"snapcameraEventBase_", "viewCount_", "extentionStartStreamTs_", "extentionCurrentStreamTs_"});
      case 3:
        return new StreamEventRecord();
      case 4:
        return new StreamEventRecordBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<StreamEventRecord> localParser = PARSER;
        if (localParser == null) {
          synchronized (StreamEventRecord.class) {
            localParser = PARSER;
            if (localParser == null) {
              localParser = new LazyParser<>(DEFAULT_INSTANCE);
              PARSER = localParser;
            }
          }
        }
        return localParser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static StreamEventRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
