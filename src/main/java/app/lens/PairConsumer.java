package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class PairConsumer<T> implements ValueConsumer2 {
  public static final PairConsumer INSTANCE = new PairConsumer<>();

  @Override
  public void accept(Object o) {
    Pair2 pair = (Pair2) o;
    FrameConsumer frameConsumer = (FrameConsumer) pair.first;
    Frame frame = (Frame) pair.second;
    frameConsumer.accept(frame);
  }
}
