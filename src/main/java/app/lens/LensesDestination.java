package app.lens;

public final class LensesDestination extends NavigationDestination {
   public static final LensesDestination instance = new LensesDestination();

   public LensesDestination() {
      super(null);
   }

   @Override
   public String toString() {
      return "Lenses";
   }
}
