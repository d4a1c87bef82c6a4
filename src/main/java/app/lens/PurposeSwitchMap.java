package app.lens;

import com.belrorix.camerakit.ImageProcessor;

/**
 * Maps image processor output purpose ordinals to switch case indexes.
 */
public abstract class PurposeSwitchMap {
  public static final int[] $SwitchMap$com$snap$camerakit$ImageProcessor$Output$Purpose = new int[ImageProcessor.Output.Purpose.values().length];

  static {
    $SwitchMap$com$snap$camerakit$ImageProcessor$Output$Purpose[ImageProcessor.Output.Purpose.RECORDING.ordinal()] = 1;
    $SwitchMap$com$snap$camerakit$ImageProcessor$Output$Purpose[ImageProcessor.Output.Purpose.SNAPSHOT.ordinal()] = 2;
  }
}
