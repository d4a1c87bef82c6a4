/*
 * Message builder for RequestProto that starts from the default instance.
 */
package app.lens;

public final class DefaultRequest3 extends AbstractMessageBuilder2<RequestProto, DefaultRequest3> {
    public DefaultRequest3() {
        super(RequestProto.getDefaultInstance());
    }
}
