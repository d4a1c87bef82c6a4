package app.lens;

import java.util.List;

import com.belrorix.camerakit.internal.s_2;

public class ListTypeToken extends TypeToken<List<?>> {
   public ListTypeToken(s_2 serializer) {
   }
}
