/*
 * Task that, when run, gives Defaults.tkInstance to the factory's external control appearance
 * consumer.
 */
package app.lens;

public final class CompletionRunnable2 implements Task {

  public final ControlPanelFactory consumer;

  public CompletionRunnable2(ControlPanelFactory consumer) {
    super();
    this.consumer = consumer;
  }

  @Override
  public final void run() {
    consumer.externalControlAppearanceConsumer.accept(Defaults.tkInstance);
  }
}
