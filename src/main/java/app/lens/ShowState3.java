/*
 * The single instance is created in the static initializer with a null base argument, and its
 * toString returns Show.
 */
package app.lens;

/**
 * "Show" 状态的单例
 */
public final class ShowState3 extends BaseHolder5 {
   public static final ShowState3 INSTANCE;

   public ShowState3() {
      super(null);
   }

   @Override
   public String toString() {
      return "Show";
   }

   static {
      ShowState3 instance = new ShowState3();
      INSTANCE = instance;
   }
}
