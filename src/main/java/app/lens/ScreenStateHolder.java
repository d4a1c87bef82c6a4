/*
 * Builder for ValueMessage messages that starts from the type's default instance.
 */
package app.lens;

public final class ScreenStateHolder extends AbstractMessageBuilder2<ValueMessage, ScreenStateHolder> {
    public ScreenStateHolder() {
        super(ValueMessage.getDefaultInstance());
    }
}
