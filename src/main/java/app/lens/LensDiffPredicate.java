package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class LensDiffPredicate<T1, T2> implements PairPredicate {
  public static final LensDiffPredicate INSTANCE = new LensDiffPredicate<>();

  // No request type is handled here, so every comparison ends in vq8.
  @Override
  public boolean test(Object first, Object second) {
    BaseRequest2 oldRequest = (BaseRequest2) first;
    BaseRequest2 newRequest = (BaseRequest2) second;
    // Both casts run before these checks, so an argument of the wrong type fails with
    // ClassCastException first.
    Preconditions6.checkNotNullParameter(oldRequest, "old");
    Preconditions6.checkNotNullParameter(newRequest, "new");
    throw new vq8();
  }
}
