/*
 * Shared singleton of StubBase, constructed with a null argument.
 */
package app.lens;

public final class NullEventSource extends StubBase {
     public static final NullEventSource INSTANCE = new NullEventSource();

     public NullEventSource() {
          super(null);
     }
}
