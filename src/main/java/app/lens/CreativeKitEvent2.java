package app.lens;

public final class CreativeKitEvent2 extends k93<CreativeKitEvent2, DefaultLensConfig2> {
   public static final int CREATIVE_KIT_EVENT_BASE_FIELD_NUMBER = 1;
   private static final CreativeKitEvent2 DEFAULT_INSTANCE;
   public static final int IS_CUSTOM_BUTTON_FIELD_NUMBER = 2;
   private static volatile y97<CreativeKitEvent2> PARSER;
   private AttachmentEvent creativeKitEventBase_;
   private boolean isCustomButton_;

   static {
      CreativeKitEvent2 instance = new CreativeKitEvent2();
      DEFAULT_INSTANCE = instance;
      k93.k(CreativeKitEvent2.class, instance);
   }

   public static CreativeKitEvent2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object g(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] fields = new Object[]{"creativeKitEventBase_", "isCustomButton_"};
         return new g90(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new CreativeKitEvent2();
      case 4:
         return new DefaultLensConfig2();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         y97 parser = PARSER;
         if (parser == null) {
            synchronized(CreativeKitEvent2.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new g92<>(DEFAULT_INSTANCE);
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
