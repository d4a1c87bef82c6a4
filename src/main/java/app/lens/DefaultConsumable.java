package app.lens;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DefaultConsumable<T> implements Consumable<T> {
   public final Collection<Consumable<T>> allValues;
   public final List<String> tags;
   public final T value;

   public DefaultConsumable(T value, Collection<Consumable<T>> allValues) {
      ol5.i(allValues, "allValues");
      this.value = value;
      this.allValues = allValues;
      this.tags = new ArrayList<>();
   }

   public wl1 consumeAsync(Object tag) {
      ol5.i(tag, "tag");
      on1 completable = new on1(new ListRemovalTask(this, tag));
      ol5.g(completable, "Completable.fromAction {\u2026      }\n                }");
      return completable;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DefaultConsumable(value=");
      builder.append(this.value);
      builder.append(")");
      return builder.toString();
   }
}
