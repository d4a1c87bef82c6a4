package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class ProcessorSettings implements LensesComponent.Processor.a_2 {
    public boolean enabled = false;
    public LensesComponent.Processor.InputFrameRotationBehavior rotationBehavior = LensesComponent.Processor.InputFrameRotationBehavior.USE_SCREEN_ORIENTATION;

    @Override // com.belrorix.camerakit.lenses.LensesComponent.Processor.a_2
    public boolean a() {
        return this.enabled;
    }

    @Override // com.belrorix.camerakit.lenses.LensesComponent.Processor.a_2
    public LensesComponent.Processor.InputFrameRotationBehavior b() {
        return this.rotationBehavior;
    }
}
