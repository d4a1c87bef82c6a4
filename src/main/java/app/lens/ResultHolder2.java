package app.lens;

import java.util.Map;

public abstract class ResultHolder2 extends BaseLensComponent {
   public Map<OriginType, OriginValue> values;
}
