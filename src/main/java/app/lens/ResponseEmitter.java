/*
 * Wraps each response in a ch5 and pushes it to the relay's subject, so subscribers of that
 * subject receive one item per accepted response.
 */
package app.lens;

import com.belrorix.camerakit.internal.ch5;

public final class ResponseEmitter<T> implements ValueConsumer2 {

    public final ResponseRelay relay;

    @Override
    public void accept(Object o) {
        ResponseData response = (ResponseData) o;
        ResponseRelay relay = this.relay;
        Preconditions6.checkNotNullExpression(response, "response");
        ch5 uriProvider = new ch5(response);
        relay.subject.onNext(uriProvider);
    }

    public ResponseEmitter(ResponseRelay relay) {
        this.relay = relay;
    }
}
