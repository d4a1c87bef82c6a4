package app.lens;

public final class AssetDownloadEvent extends GeneratedMessageLite<AssetDownloadEvent, MessageDefaultFactory> {
   public static final int ASSET_ID_FIELD_NUMBER = 6;
   public static final int AUTOMATIC_DOWNLOAD_FIELD_NUMBER = 3;
   public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
   public static final int DOWNLOAD_TIME_SEC_FIELD_NUMBER = 4;
   private static final AssetDownloadEvent DEFAULT_INSTANCE = new AssetDownloadEvent();
   private static volatile ProtoParser<AssetDownloadEvent> PARSER;
   public static final int SIZE_BYTE_FIELD_NUMBER = 5;
   private String assetId_ = "";
   private boolean automaticDownload_;
   private KitEvent cameraKitEventBase_;
   private double downloadTimeSec_;
   private long sizeByte_;

   static {
      GeneratedMessageLite.registerDefaultInstance(AssetDownloadEvent.class, DEFAULT_INSTANCE);
   }

   public static void setDownloadTimeSec(AssetDownloadEvent event, double downloadTimeSec) {
      event.downloadTimeSec_ = downloadTimeSec;
   }

   public static void setSizeByte(AssetDownloadEvent event, long sizeByte) {
      event.sizeByte_ = sizeByte;
   }

   public static void setAssetId(AssetDownloadEvent event, String assetId) {
      event.getClass();
      assetId.getClass();
      event.assetId_ = assetId;
   }

   public static void setCameraKitEventBase(AssetDownloadEvent event, KitEvent cameraKitEventBase) {
      event.getClass();
      event.cameraKitEventBase_ = cameraKitEventBase;
   }

   public static void setAutomaticDownload(AssetDownloadEvent event, boolean automaticDownload) {
      event.automaticDownload_ = automaticDownload;
   }

   public static AssetDownloadEvent defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static AssetDownloadEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static MessageDefaultFactory newBuilder() {
      return (MessageDefaultFactory)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
      int ordinal = method.ordinal();
      if(ordinal != 0) {
         if(ordinal != 1) {
            if(ordinal != 2) {
               if(ordinal != 3) {
                  if(ordinal != 4) {
                     if(ordinal != 5) {
                        if(ordinal != 6) {
                           throw new UnsupportedOperationException();
                        } else {
                           ProtoParser parser = PARSER;
                           if(parser == null) {
                              synchronized(AssetDownloadEvent.class) {
                                 parser = PARSER;
                                 if(parser == null) {
                                    parser = new LazyParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                 }
                              }
                           }

                           return parser;
                        }
                     } else {
                        return DEFAULT_INSTANCE;
                     }
                  } else {
                     return new MessageDefaultFactory();
                  }
               } else {
                  return new AssetDownloadEvent();
               }
            } else {
               Object[] fieldNames = new Object[]{"cameraKitEventBase_", "automaticDownload_", "downloadTimeSec_", "sizeByte_", "assetId_"};
               return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            }
         } else {
            return null;
         }
      } else {
         return (byte)1;
      }
   }

   public String getAssetId() {
      return this.assetId_;
   }

   public boolean getAutomaticDownload() {
      return this.automaticDownload_;
   }

   public KitEvent getCameraKitEventBase() {
      KitEvent event = this.cameraKitEventBase_;
      KitEvent result = event;
      if(event == null) {
         result = KitEvent.getDefaultInstanceAlias();
      }

      return result;
   }

   public double getDownloadTimeSec() {
      return this.downloadTimeSec_;
   }

   public long getSizeByte() {
      return this.sizeByte_;
   }
}
