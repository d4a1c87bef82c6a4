/*
 * Value consumer of messages that also exposes an observable status stream.
 */
package app.lens;

public interface StatusProvider extends ValueConsumer2<AbstractMessageBase> {
    Observable2<BaseLayerCompat> observeStatus();
}
