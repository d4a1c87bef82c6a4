/*
 * Builder for BitmojiAppTimerEvent messages that hands the default instance to its base builder.
 */
package app.lens;

public final class DefaultLensFactory extends AbstractMessageBuilder2<BitmojiAppTimerEvent, DefaultLensFactory> {

    public DefaultLensFactory() {
        super(BitmojiAppTimerEvent.getDefaultInstance());
    }
}
