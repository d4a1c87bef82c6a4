package app.lens;

import java.util.LinkedHashSet;

public class SetFactory implements LensSupplier {

  public SetFactory(InstanceCreatorRegistry instanceCreatorRegistry) {

  }

  @Override
  public Object supply() {
    return new LinkedHashSet<>();
  }

}
