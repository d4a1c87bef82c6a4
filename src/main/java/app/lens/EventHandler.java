package app.lens;

public final class EventHandler<T> {
   public final String name;
   public final Serializer<T> converter;
   public final IterableCombiner<T> publisher;
   public final int countToPublish;
   public final long maxBatchSizeBytesToPublish;

   public EventHandler(String name, Serializer<T> converter, IterableCombiner<T> publisher, int countToPublish, long maxBatchSizeBytesToPublish) {
      Preconditions6.checkNotNullParameter(name, "name");
      Preconditions6.checkNotNullParameter(converter, "converter");
      Preconditions6.checkNotNullParameter(publisher, "publisher");
      this.name = name;
      this.converter = converter;
      this.publisher = publisher;
      this.countToPublish = countToPublish;
      this.maxBatchSizeBytesToPublish = maxBatchSizeBytesToPublish;
   }

   @Override
   public String toString() {
      return "EventHandler(name=" + this.name + ", converter=" + this.converter + ", publisher=" + this.publisher + ", countToPublish=" + this.countToPublish
            + ", maxBatchSizeBytesToPublish=" + this.maxBatchSizeBytesToPublish + ")";
   }

   @Override
   public int hashCode() {
      String name = this.name;
      int result = (name != null ? name.hashCode() : 0) * 31;
      Serializer<T> converter = this.converter;
      result = (result + (converter != null ? converter.hashCode() : 0)) * 31;
      IterableCombiner<T> publisher = this.publisher;
      return ((result + (publisher != null ? publisher.hashCode() : 0)) * 31 + this.countToPublish) * 31 + Long.hashCode(this.maxBatchSizeBytesToPublish);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EventHandler) {
            EventHandler handler = (EventHandler) other;
            if (Preconditions6.areEqual(this.name, handler.name) && Preconditions6.areEqual(this.converter, handler.converter) && Preconditions6.areEqual(this.publisher, handler.publisher) && this.countToPublish == handler.countToPublish && this.maxBatchSizeBytesToPublish == handler.maxBatchSizeBytesToPublish) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
