package app.lens;

import java.util.Map;

public abstract class ParameterBindings extends BaseLensComponent {
  public Map<OriginType, Binding> bindings;

}
