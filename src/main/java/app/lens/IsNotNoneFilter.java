package app.lens;

import com.belrorix.camerakit.internal.FeatureVersion;

public final class IsNotNoneFilter<T> implements Predicate {

  public static final IsNotNoneFilter INSTANCE = new IsNotNoneFilter();

  @Override
  public final boolean test(Object input) {
    FeatureVersion version = (FeatureVersion) input;
    Preconditions6.checkNotNull(version, "");
    return version != FeatureVersion.NONE;
  }
}
