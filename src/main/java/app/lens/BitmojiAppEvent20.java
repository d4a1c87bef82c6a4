package app.lens;

public final class BitmojiAppEvent20 extends k93<BitmojiAppEvent20, SettingsBuilder2> {
   public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
   private static final BitmojiAppEvent20 DEFAULT_INSTANCE;
   private static volatile y97<BitmojiAppEvent20> PARSER;
   private ClientInfo bitmojiAppEventBase_;

   static {
      BitmojiAppEvent20 instance = new BitmojiAppEvent20();
      DEFAULT_INSTANCE = instance;
      k93.k(BitmojiAppEvent20.class, instance);
   }

   public static BitmojiAppEvent20 getDefaultInstance() {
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
         Object[] fields = new Object[]{"bitmojiAppEventBase_"};
         return new g90(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new BitmojiAppEvent20();
      case 4:
         return new SettingsBuilder2();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         y97 parser = PARSER;
         if (parser == null) {
            synchronized(BitmojiAppEvent20.class) {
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
