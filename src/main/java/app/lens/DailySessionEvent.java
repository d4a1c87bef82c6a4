package app.lens;

import com.belrorix.camerakit.internal.DailySessionBucket;
import com.belrorix.camerakit.internal.lw;

public final class DailySessionEvent
    extends k93<DailySessionEvent, DailySessionEventBuilder> {

  public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
  public static final int DAILY_SESSION_BUCKET_FIELD_NUMBER = 2;
  public static final int DAY_FIELD_NUMBER = 4;
  public static final int IS_FIRST_WITHIN_MONTH_FIELD_NUMBER = 3;
  public static final int MONTH_FIELD_NUMBER = 5;
  public static final int YEAR_FIELD_NUMBER = 6;

  private static final DailySessionEvent DEFAULT_INSTANCE;

  static {
    DailySessionEvent defaultInstance = new DailySessionEvent();
    DEFAULT_INSTANCE = defaultInstance;
  }

  private KitEvent cameraKitEventBase_;
  private int dailySessionBucket_ = 0;
  private long day_;

  private boolean isFirstWithinMonth_;

  private long month_;
  private long year_;

  static {
    k(DailySessionEvent.class, DEFAULT_INSTANCE);
  }

  public static void setMonth(DailySessionEvent event, long month) {
    event.month_ = month;
  }

  public static void setDailySessionBucket(DailySessionEvent event, DailySessionBucket bucket) {
    event.dailySessionBucket_ = bucket.a();
  }

  public static void setCameraKitEventBase(DailySessionEvent event, KitEvent cameraKitEventBase) {
    event.cameraKitEventBase_ = cameraKitEventBase;
  }

  public static void setIsFirstWithinMonth(DailySessionEvent event, boolean isFirstWithinMonth) {
    event.isFirstWithinMonth_ = isFirstWithinMonth;
  }

  public static void setYear(DailySessionEvent event, long year) {
    event.year_ = year;
  }

  public static void setDay(DailySessionEvent event, long day) {
    event.day_ = day;
  }

  public static DailySessionEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object g(lw method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects = {
          "cameraKitEventBase_",
          "dailySessionBucket_",
          "isFirstWithinMonth_",
          "day_",
          "month_",
          "year_"
        };
        return new g90(
            DEFAULT_INSTANCE,
            "",
            objects);
      case 3:
        return new DailySessionEvent();
      case 4:
        return new DailySessionEventBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        y97<DailySessionEvent> parser = PARSER;
        if (parser == null) {
          synchronized (DailySessionEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new g92<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  private static volatile y97<DailySessionEvent> PARSER;



  public static DailySessionEventBuilder newBuilder() {
    return (DailySessionEventBuilder) DEFAULT_INSTANCE.n();
  }

  public static DailySessionEvent getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }


  public KitEvent getCameraKitEventBase() {
    KitEvent result = cameraKitEventBase_;
    return (result == null) ? KitEvent.getDefaultInstanceAlias() : result;
  }


  public DailySessionBucket getDailySessionBucket() {
    DailySessionBucket result = DailySessionBucket.forNumber(dailySessionBucket_);
    return (result == null) ? DailySessionBucket.UNRECOGNIZED : result;
  }

  public long getDay() {
    return day_;
  }

  public boolean isFirstWithinMonth() {
    return isFirstWithinMonth_;
  }

  public long getMonth() {
    return month_;
  }

  public long getYear() {
    return year_;
  }
}
