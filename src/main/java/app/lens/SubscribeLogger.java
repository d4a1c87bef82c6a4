package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class SubscribeLogger<T> implements ValueConsumer2 {

    public final String tag;

    @Override
    public void accept(Object cancellable) {
        Preconditions6.checkExpressionNotNull((Cancellable2) cancellable, "");
        LogTags.withAction(tag, "onSubscribe");
    }

    public SubscribeLogger(jx0 debugTag, String label, String tag) {
        this.tag = tag;
    }
}
