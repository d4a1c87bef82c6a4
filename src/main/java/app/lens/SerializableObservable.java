package app.lens;

public abstract class SerializableObservable<T> extends FloatValue<T> implements SourceMarker, Emitter<T> {
   public final SerializableObservable<T> toSerialized() {
      if (this instanceof SerializedSubscriber) {
         return this;
      }

      return new SerializedSubscriber<>(this);
   }
}
