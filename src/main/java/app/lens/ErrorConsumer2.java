/*
 * Consumer that forwards each received Throwable to the wrapped observer's onError. A value that
 * is not a Throwable fails the cast.
 */
package app.lens;

public final class ErrorConsumer2<T> implements ValueConsumer2 {

   public final Observer3<T> observer;

   @Override
   public void accept(Object value) {
      Throwable error = (Throwable)value;
      this.observer.onError(error);
   }

   public ErrorConsumer2(Observer3<T> observer) {
      this.observer = observer;
   }
}
