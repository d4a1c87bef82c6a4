/*
 * Message builder that starts from BitmojiAppEventMessage2's default instance.
 */
package app.lens;

public final class Defaults3 extends AbstractMessageBuilder2<BitmojiAppEventMessage2, Defaults3> {
    public Defaults3() {
        super(BitmojiAppEventMessage2.getDefaultInstance());
    }
}
