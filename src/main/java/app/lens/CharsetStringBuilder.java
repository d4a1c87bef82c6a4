package app.lens;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class CharsetStringBuilder {
   public final List<String> otherStrings;
   public final List<String> strings;
   public final Charset charset;

   public CharsetStringBuilder() {
      this((Charset)null);
   }

   public CharsetStringBuilder(Charset charset) {
      super();
      this.strings = (List)(new ArrayList());
      this.otherStrings = (List)(new ArrayList());
      this.charset = null;
   }
}
