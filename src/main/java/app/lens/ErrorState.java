package app.lens;

public final class ErrorState extends EmptyBase7 {
   public static final ErrorState instance = new ErrorState();

   public ErrorState() {
      super(null);
   }
}
