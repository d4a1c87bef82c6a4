package app.lens;

import com.belrorix.camerakit.internal.MediaType4;
import com.belrorix.camerakit.internal.Pair2;
import com.belrorix.camerakit.internal.UnknownResultException;

public final class StatusToDestinationMapper<T, R> implements Mapper2 {

  public static final StatusToDestinationMapper INSTANCE = new StatusToDestinationMapper();

  @Override
  public final Object apply(Object input) {
    Pair2 pair = (Pair2) input;
    Preconditions6.checkNotNull(pair, "<name for destructuring parameter 0>");
    MediaType4 status = (MediaType4) pair.second;
    if (status != null) {
      switch (status.ordinal()) {
        case 0:
          return DefaultEmpty.INSTANCE;
        case 1:
        case 2:
          return PlaceholderState2.INSTANCE;
        case 3:
          return IdleState16.INSTANCE;
      }
    }

    throw new UnknownResultException();
  }
}
