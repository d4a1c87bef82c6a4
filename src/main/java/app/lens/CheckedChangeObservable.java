/*
 * Turns a button's checked-state changes into observable values. subscribeActual casts this to
 * CompoundButtonCheckedObservable to reach the view, so every subclass must be that type.
 */
package app.lens;

/**
 * 可订阅按钮选中状态变化的 Observable 基类
 * 
 * 监听按钮选中状态变化事件，订阅时先发出当前的选中状态
 */
public abstract class CheckedChangeObservable<T> extends Observable2<T> {

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        Preconditions6.checkParameterIsNotNull(observer, "observer");
        CompoundButtonCheckedObservable source = (CompoundButtonCheckedObservable)(this);
        Preconditions6.checkParameterIsNotNull(observer, "observer");
        // A listener is created, handed to onSubscribe and attached only when checkMainThread
        // passes, but the current state is emitted in either case.
        if (MainThreadChecker.checkMainThread(observer)) {
            CheckedChangeDisposable listener = new CheckedChangeDisposable(source.view, observer);
            observer.onSubscribe(listener);
            source.view.setOnCheckedChangeListener(listener);
        }

        observer.onNext(source.view.isChecked());
    }
}
