package app.lens;

public final class NoOpResult extends AppEvent {
   public static final NoOpResult INSTANCE = new NoOpResult();

   public NoOpResult() {
      super((ViewBuilderMarker)null);
   }
}
