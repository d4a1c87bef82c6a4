package app.lens;

public final class ConsumerProvider implements SessionEventSource {

  public static final ConsumerProvider INSTANCE = new ConsumerProvider();

  /**
   * Returns the consumer for session events.
   *
   * @return an instance of {@link ValueConsumer2}
   */
  @Override
  public ValueConsumer2<SessionEvent> createConsumer() {
    return NoOpConsumer.INSTANCE;
  }
}
