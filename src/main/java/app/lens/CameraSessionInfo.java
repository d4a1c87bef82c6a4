package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class CameraSessionInfo extends GeneratedMessageLite<CameraSessionInfo, ViewStateBuilder> {
   public static final int FRAME_RATE_FIELD_NUMBER = 5;
   private static final CameraSessionInfo DEFAULT_INSTANCE;
   private double frameRate_;
   private static volatile ProtoParser<CameraSessionInfo> PARSER;
   public static final int SNAP_CAMERA_SESSION_FIELD_NUMBER = 2;
   public static final int SNAPCAMERA_EVENT_BASE_FIELD_NUMBER = 1;
   private int snapCameraSession_;
   private DeviceSessionInfo snapcameraEventBase_;
   public static final int WITH_ON_STARTUP_FIELD_NUMBER = 3;
   private boolean withOnStartup_;
   public static final int WITH_SNAPCODE_ENABLED_FIELD_NUMBER = 4;
   private boolean withSnapcodeEnabled_;

   static {
      CameraSessionInfo instance = new CameraSessionInfo();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(CameraSessionInfo.class, instance);
   }

   @Override
   public Object buildMessage(lw method, Object argument, Object extra) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"snapcameraEventBase_", "snapCameraSession_", "withOnStartup_", "withSnapcodeEnabled_", "frameRate_"});
      case 3:
         return new CameraSessionInfo();
      case 4:
         return new ViewStateBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ProtoParser parser = PARSER;
         if (parser == null) {
            synchronized(CameraSessionInfo.class) {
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

   public static CameraSessionInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
