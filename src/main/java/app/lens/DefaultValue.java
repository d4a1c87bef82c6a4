/*
 * Shared singleton that passes null to the AbstractHolder constructor.
 */
package app.lens;

public final class DefaultValue extends AbstractHolder {
   public static final DefaultValue INSTANCE = new DefaultValue();

   public DefaultValue() {
      super(null);
   }
}
