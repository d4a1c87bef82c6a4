package app.lens;

/**
 * Event consumer specialised to CaptureEvent values. It declares no methods of its own.
 */
public interface CaptureEventConsumer extends EventConsumer<CaptureEvent> {}
