package app.lens;

import com.belrorix.camerakit.internal.ByteString2;
import com.belrorix.camerakit.internal.MethodToInvoke;

public final class DataMessage extends
        GeneratedMessageLite<DataMessage, DefaultMetadataBuilder> {
  public static final int DATA_FIELD_NUMBER = 1;
  private static volatile ProtoParser<DataMessage> PARSER;
  private static final DataMessage DEFAULT_INSTANCE = new DataMessage();
  private ByteString2 data_ = ByteString2.EMPTY;

  static {
    GeneratedMessageLite.registerDefaultInstance(DataMessage.class, DEFAULT_INSTANCE);
  }

  public static void setData(DataMessage message, ByteString2 data_) {
    message.getClass();
    data_.getClass();

    message.data_ = data_;
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return ((byte) 1);
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = new Object[] {
          "data_",
        };
        DataMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objects);
      }
      case 3: {
        return new DataMessage();
      }
      case 4: {
        return new DefaultMetadataBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ProtoParser<DataMessage> parser = PARSER;
        if (parser == null) {
          synchronized (DataMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new LazyParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static DataMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DefaultMetadataBuilder newBuilder() {
    return (DefaultMetadataBuilder) DEFAULT_INSTANCE.createBuilder();
  }
}
