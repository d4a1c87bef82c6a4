/*
 * A stateless BaseState shared through INSTANCE and built with a null base argument.
 */
package app.lens;

public final class DismissedState extends BaseState {

   public static final DismissedState INSTANCE = new DismissedState();

   public DismissedState() {
      super(null);
   }
}
