package app.lens;

import java.util.List;

public abstract class StringListBase extends KnownUnits {
   public StringListBase(List<String> list) {
      super(list, null);
   }

   public StringListBase(List list, p84 marker) {
      this(list);
   }
}
