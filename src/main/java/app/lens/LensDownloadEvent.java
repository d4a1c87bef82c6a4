package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensDownloadEvent extends
    GeneratedMessageLite<LensDownloadEvent, LensDownloadEventBuilder> {
  public static final int AUTOMATIC_DOWNLOAD_FIELD_NUMBER = 3;
  public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
  public static final int DOWNLOAD_TIME_SEC_FIELD_NUMBER = 4;
  public static final int LENS_ID_FIELD_NUMBER = 2;
  private static volatile MessageParser<LensDownloadEvent> PARSER;
  public static final int SIZE_BYTE_FIELD_NUMBER = 5;
  private static final LensDownloadEvent DEFAULT_INSTANCE = new LensDownloadEvent();
  private boolean automaticDownload_;
  private KitEvent cameraKitEventBase_;
  private double downloadTimeSec_;
  private long sizeByte_;
  private String lensId_ = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(LensDownloadEvent.class, DEFAULT_INSTANCE);
  }

  public static void setDownloadTimeSec(LensDownloadEvent event, double value) {
    event.downloadTimeSec_ = value;
  }

  public static void setSizeByte(LensDownloadEvent event, long value) {
    event.sizeByte_ = value;
  }

  public static void setLensId(LensDownloadEvent event, String value) {
    value.getClass();
    event.lensId_ = value;
  }

  public static void setCameraKitEventBase(LensDownloadEvent event, KitEvent value) {
    event.cameraKitEventBase_ = value;
  }

  public static void setAutomaticDownload(LensDownloadEvent event, boolean value) {
    event.automaticDownload_ = value;
  }

  @Override
  public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          Object[] objects = new Object[] {
            "cameraKitEventBase_",
            "lensId_",
            "automaticDownload_",
            "downloadTimeSec_",
            "sizeByte_",
          };
          return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new LensDownloadEvent();
      }
      case 4: {
        return new LensDownloadEventBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        MessageParser<LensDownloadEvent> parser = PARSER;
        if (parser == null) {
          synchronized (LensDownloadEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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

  public static LensDownloadEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LensDownloadEventBuilder newBuilder() {
    return (LensDownloadEventBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static LensDownloadEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public KitEvent getCameraKitEventBase() {
    KitEvent cameraKitEventBase = this.cameraKitEventBase_;
    return cameraKitEventBase == null ? KitEvent.getDefaultInstanceAlias() : cameraKitEventBase;
  }

  public double getDownloadTimeSec() {
    return downloadTimeSec_;
  }

  public String getLensId() {
    return lensId_;
  }

  public long getSizeByte() {
    return sizeByte_;
  }

  public boolean getAutomaticDownload() {
    return automaticDownload_;
  }
}
