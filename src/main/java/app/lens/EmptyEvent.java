package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class EmptyEvent extends GeneratedMessageLite<EmptyEvent, SessionBuilder2> {
   private static final EmptyEvent DEFAULT_INSTANCE;
   private static volatile ProtoParser<EmptyEvent> PARSER;

   static {
      EmptyEvent instance = new EmptyEvent();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(EmptyEvent.class, instance);
   }

   @Override
   public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         EmptyEvent defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "\u0000\u0000", null);
      case 3:
         return new EmptyEvent();
      case 4:
         return new SessionBuilder2();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ProtoParser parser = PARSER;
         if (parser == null) {
            synchronized(EmptyEvent.class) {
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

   public static EmptyEvent defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static EmptyEvent instance() {
      return DEFAULT_INSTANCE;
   }
}
