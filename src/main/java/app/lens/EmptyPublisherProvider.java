package app.lens;

public final class EmptyPublisherProvider implements ObjectPipe {
   public static final EmptyPublisherProvider INSTANCE = new EmptyPublisherProvider();

   @Override
   public ValueConsumer2<Object> a() {
      return um6.a;
   }
}
