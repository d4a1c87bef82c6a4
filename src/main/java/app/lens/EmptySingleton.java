/*
 * Shared option instance created by passing a null argument to its base class.
 */
package app.lens;

public final class EmptySingleton extends BaseOptions2 {

   public static final EmptySingleton INSTANCE = new EmptySingleton();

   public EmptySingleton() {
      super(null);
   }
}
