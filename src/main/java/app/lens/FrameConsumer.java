/*
 * Consumer type fixed to FrameEvent values.
 */
package app.lens;

public interface FrameConsumer extends ValueConsumer2<FrameEvent> {
}
