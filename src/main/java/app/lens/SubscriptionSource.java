package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.SafeObserver;

public final class SubscriptionSource<T> implements ThrowingConsumer<RunningStats> {
    // subscriptions是一个用于管理监听器的对象
    public final StatusUpdateSource subscriptions;

    // 构造函数接受StatusUpdateSource类型的参数，并将其存储在subscriptions成员变量中
    public SubscriptionSource(StatusUpdateSource subscriptions) {
        this.subscriptions = subscriptions;
    }

    // 实现了ThrowingConsumer接口中的subscribe方法
    @Override
    public final void subscribe(ValueEmitter<RunningStats> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");

        RunningStats listener = new RunningStats();

        // 检查observer是否已经被清除资源
        SafeObserver<RunningStats> observer = (SafeObserver<RunningStats>) emitter;
        if (!(observer.isDisposed())) {
            // 如果observer未被清除资源，则将包含listener的清理操作的DisposableFactory.fromAction()操作添加到observer
            DisposableHelper.set(observer, DisposableFactory.fromAction(new RemoveItemRunnable(this, listener)));

            // 将listener添加到subscriptions管理的监听器列表中
            subscriptions.listeners.add(listener);
        }

        // 检查observer是否未被清除资源，如果未被清除，则将listener发送给observer的onNext方法
        if (!(observer.isDisposed())) {
            observer.onNext(listener);
        }
    }
}
