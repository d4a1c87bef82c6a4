package app.lens;

import com.belrorix.camerakit.internal.InnerSubscription3;

public interface Callback3<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T value);

    void onSubscribe(InnerSubscription3<T> subscription);
}
