package app.lens;

import com.looksery.sdk.domain.CombinedComplexEffectDescriptor;
import com.looksery.sdk.domain.ComplexEffectDescriptor;

public final class LensEffectConfigurator implements CombinedComplexEffectDescriptor.EffectConfigurator {
    public final LensSessionManager effect;
    public final FilterRequest lensConfig;

    public LensEffectConfigurator(LensSessionManager effect, FilterRequest lensConfig) {
        this.effect = effect;
        this.lensConfig = lensConfig;
    }

    @Override
    public final void configureEffect(ComplexEffectDescriptor.Builder builder) {
        Preconditions6.checkNotNullParameter(builder, "builder");
        ComplexEffectDescriptor.Builder configured = builder.setLaunchMetadata(this.lensConfig.launchData).setLensApiLevel(LensInfoMapper.toApiLevel(this.lensConfig.apiLevel)).setHasWatermark(this.lensConfig.watermark);
        Number lensGroupId = this.effect.lensGroupId;
        if (lensGroupId != null) {
            configured.setSeed(lensGroupId.intValue());
        }
        lensGroupId = this.lensConfig.renderInfo.renderOrder;
        if (lensGroupId != null) {
            configured.setRenderOrder(lensGroupId.intValue());
        }
        lensGroupId = this.lensConfig.renderInfo.chainGroup;
        if (lensGroupId != null) {
            configured.setChainGroup(lensGroupId.intValue());
        }
    }
}
