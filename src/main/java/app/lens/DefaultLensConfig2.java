/*
 * Builder for CreativeKitEvent2 messages that passes the default instance to its base builder.
 */
package app.lens;

public final class DefaultLensConfig2 extends AbstractMessageBuilder2<CreativeKitEvent2, DefaultLensConfig2> {

    public DefaultLensConfig2() {
        super(CreativeKitEvent2.getDefaultInstance());
    }
}
