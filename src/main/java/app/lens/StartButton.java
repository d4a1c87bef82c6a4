/*
 * Singleton whose toString returns "StartButton"; it is built by passing null to AbstractHolder2.
 */
package app.lens;

public final class StartButton extends AbstractHolder2 {

  public static final StartButton INSTANCE = new StartButton();

  public StartButton() {
    super(null);
  }

  @Override
  public String toString() {
    return "StartButton";
  }
}
