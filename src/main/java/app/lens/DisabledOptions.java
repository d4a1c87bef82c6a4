package app.lens;

public final class DisabledOptions extends FlagBase {
   public static final DisabledOptions INSTANCE = new DisabledOptions();

   public DisabledOptions() {
      super(false, null);
   }
}
