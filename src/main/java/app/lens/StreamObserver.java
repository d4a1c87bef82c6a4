package app.lens;

public interface StreamObserver<T> {

   void onSubscribe(StreamHandle d);

   void onNext2(T t);

   void onError(Throwable e);

   void onComplete();

}
