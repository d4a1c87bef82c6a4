/*
 * Shared singleton of BaseOptions, built with a null constructor argument.
 */
package app.lens;

public final class EmptyLifecycle extends BaseOptions {
     public static final EmptyLifecycle INSTANCE = new EmptyLifecycle();

     public EmptyLifecycle() {
          super(null);
     }
}
