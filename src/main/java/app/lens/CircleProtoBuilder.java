/*
 * Builder for CircleProto messages, starting from CircleProto.getDefaultInstance().
 */
package app.lens;

public final class CircleProtoBuilder extends AbstractMessageBuilder2<CircleProto, CircleProtoBuilder> {
    public CircleProtoBuilder() {
        super(CircleProto.getDefaultInstance());
    }
}
