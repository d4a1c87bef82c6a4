/*
 * Singleton use-case state that passes null to its base and whose text form is always Loading.
 */
package app.lens;

public final class LoadingState extends BaseLensUseCase {
   public static final LoadingState INSTANCE = new LoadingState();

   public LoadingState() {
      super(null);
   }

   @Override
   public String toString() {
      return "Loading";
   }
}
