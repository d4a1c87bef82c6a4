/*
 * Message builder that starts from the KeyboardMemoryEvent default instance.
 */
package app.lens;

public final class DefaultConfig extends AbstractMessageBuilder2<KeyboardMemoryEvent, DefaultConfig> {
    public DefaultConfig() {
        super(KeyboardMemoryEvent.getDefaultInstance());
    }
}
