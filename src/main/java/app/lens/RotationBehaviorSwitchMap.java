package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

/**
 * Maps input frame rotation behavior ordinals to switch case indexes.
 */
public abstract class RotationBehaviorSwitchMap {
  public static final int[] $SwitchMap$com$snap$camerakit$lenses$LensesComponent$Processor$InputFrameRotationBehavior = new int[LensesComponent.Processor.InputFrameRotationBehavior.values().length];

  static {
    $SwitchMap$com$snap$camerakit$lenses$LensesComponent$Processor$InputFrameRotationBehavior[LensesComponent.Processor.InputFrameRotationBehavior.USE_SCREEN_ORIENTATION.ordinal()] = 1;
    $SwitchMap$com$snap$camerakit$lenses$LensesComponent$Processor$InputFrameRotationBehavior[LensesComponent.Processor.InputFrameRotationBehavior.ASSUME_PORTRAIT_ORIENTATION.ordinal()] = 2;
  }
}
