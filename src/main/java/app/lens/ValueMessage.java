package app.lens;

public final class ValueMessage extends LiteMessage<ValueMessage, ScreenStateHolder> {
   public static final int ANY_VALUE_FIELD_NUMBER = 6;
   public static final int BOOL_VALUE_FIELD_NUMBER = 4;
   public static final int FLOAT_VALUE_FIELD_NUMBER = 3;
   public static final int INT_PAIR_VALUE_FIELD_NUMBER = 8;
   public static final int INT_VALUE_FIELD_NUMBER = 1;
   public static final int LONG_VALUE_FIELD_NUMBER = 2;
   public static final int MAP_VALUE_FIELD_NUMBER = 7;
   private static volatile ProtoParser<ValueMessage> PARSER;
   public static final int STRING_VALUE_FIELD_NUMBER = 5;
   private static final ValueMessage DEFAULT_INSTANCE;
   private Object kind_;
   private int kindCase_ = 0;

   static {
      ValueMessage instance = new ValueMessage();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(ValueMessage.class, instance);
   }

   @Override
   public final Object dispatch(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] fields = new Object[]{"kind_", "kindCase_", TypeUrlValue.class, NestedValue.class};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
         }
         case 3:
            return new ValueMessage();
         case 4:
            return new ScreenStateHolder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (ValueMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new LazyParser<>(DEFAULT_INSTANCE);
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

   public com.belrorix.camerakit.internal.r37 getKindCase() {
      switch (this.kindCase_) {
         case 0:
            return com.belrorix.camerakit.internal.r37.KIND_NOT_SET;
         case 1:
            return com.belrorix.camerakit.internal.r37.INT_VALUE;
         case 2:
            return com.belrorix.camerakit.internal.r37.LONG_VALUE;
         case 3:
            return com.belrorix.camerakit.internal.r37.FLOAT_VALUE;
         case 4:
            return com.belrorix.camerakit.internal.r37.BOOL_VALUE;
         case 5:
            return com.belrorix.camerakit.internal.r37.STRING_VALUE;
         case 6:
            return com.belrorix.camerakit.internal.r37.ANY_VALUE;
         case 7:
            return com.belrorix.camerakit.internal.r37.MAP_VALUE;
         case 8:
            return com.belrorix.camerakit.internal.r37.INT_PAIR_VALUE;
         default:
            return null;
      }
   }

   public static ValueMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ValueMessage getDefaultValue() {
      return DEFAULT_INSTANCE;
   }

   public boolean getBoolValue() {
      boolean value;
      if (this.kindCase_ == 4) {
         value = (Boolean) this.kind_;
      } else {
         value = false;
      }

      return value;
   }

   public float getFloatValue() {
      float value;
      if (this.kindCase_ == 3) {
         value = (Float) this.kind_;
      } else {
         value = 0.0F;
      }

      return value;
   }

   public int getIntValue() {
      int value;
      if (this.kindCase_ == 1) {
         value = (Integer) this.kind_;
      } else {
         value = 0;
      }

      return value;
   }

   public long getLongValue() {
      long value;
      if (this.kindCase_ == 2) {
         value = (Long) this.kind_;
      } else {
         value = 0L;
      }

      return value;
   }

   public String getStringValue() {
      String value;
      if (this.kindCase_ == 5) {
         value = (String) this.kind_;
      } else {
         value = "";
      }

      return value;
   }
}
