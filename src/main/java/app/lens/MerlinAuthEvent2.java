package app.lens;

public final class MerlinAuthEvent2 extends k93<MerlinAuthEvent2, RequestBuilder6> {
   public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
   private static final MerlinAuthEvent2 DEFAULT_INSTANCE;
   public static final int MERLIN_AUTH_ACCOUNT_TYPE_FIELD_NUMBER = 4;
   private static volatile y97<MerlinAuthEvent2> PARSER;
   private ClientInfo bitmojiAppEventBase_;
   private int merlinAuthAccountType_;

   static {
      MerlinAuthEvent2 instance = new MerlinAuthEvent2();
      DEFAULT_INSTANCE = instance;
      k93.k(MerlinAuthEvent2.class, instance);
   }

   public static MerlinAuthEvent2 getDefaultInstance() {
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
         Object[] fields = new Object[]{"bitmojiAppEventBase_", "merlinAuthAccountType_"};
         return new g90(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new MerlinAuthEvent2();
      case 4:
         return new RequestBuilder6();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         y97 parser = PARSER;
         if (parser == null) {
            synchronized(MerlinAuthEvent2.class) {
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
