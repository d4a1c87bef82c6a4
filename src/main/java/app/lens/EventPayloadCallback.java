package app.lens;

/**
 * ValueCallback specialised to EventPayload values, adding no members.
 */
public interface EventPayloadCallback extends ValueCallback<EventPayload> {

}
