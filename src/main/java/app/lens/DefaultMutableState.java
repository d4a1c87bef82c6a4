package app.lens;

/**
 * Builder for ActionTimingResponse, parameterised with its own type.
 */
public final class DefaultMutableState extends MessageBuilder<ActionTimingResponse, DefaultMutableState> {
  /**
   * Constructs the response builder initialized with the default instance.
   */
  public DefaultMutableState() {
    super(ActionTimingResponse.getDefaultInstance());
  }
}
