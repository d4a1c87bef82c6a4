package app.lens;

import java.util.List;

public final class FirstItemMapper<T, R> implements Mapper2 {
   public static final FirstItemMapper INSTANCE = new FirstItemMapper<>();

   @Override
   public final Object apply(Object value) {
      List list = (List)value;
      Preconditions6.checkNotNull(list, "");
      return (RequestConfig)Lists.first(list);
   }
}
