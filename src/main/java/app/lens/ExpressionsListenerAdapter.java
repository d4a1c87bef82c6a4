package app.lens;

import com.looksery.sdk.listener.ExpressionsListener;
import com.belrorix.camerakit.internal.ExpressionsListenerAttach;

public final class ExpressionsListenerAdapter implements ExpressionsListener {
    public final ExpressionsListenerAttach relay;

    public ExpressionsListenerAdapter(ExpressionsListenerAttach expressionsListenerAttach) {
        this.relay = expressionsListenerAttach;
    }

    @Override
    public void onExpression(String expressionKey) {
        Preconditions6.checkNotNullParameter(expressionKey, "expressionKey");
        this.relay.listenerTarget.events.accept(new Expression(expressionKey));
    }

    @Override
    public void onFaceCountChanged(int faceCount) {
        this.relay.listenerTarget.events.accept(new FaceCount(faceCount));
    }
}
