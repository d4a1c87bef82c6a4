package app.lens;

import java.util.Arrays;
import java.util.List;

public abstract class ArraysKt extends GestureBase {
   public static final <T> List<T> asList(T[] array) {
      Preconditions6.checkNotNullParameter(array, "$this$asList");
      List list = Arrays.asList(array);
      Preconditions6.checkNotNull(list, "ArraysUtilJVM.asList(this)");
      return list;
   }
}
