package app.lens;

public abstract class TwoConfigBase extends AbstractAssetHolder {

    public TwoConfigBase(final com.belrorix.camerakit.internal.kp1 cameraFacing, final IntPair primaryConfig, final IntPair secondaryConfig) {
        super(cameraFacing, null);
    }

    public TwoConfigBase(final com.belrorix.camerakit.internal.kp1 cameraFacing, final IntPair primaryConfig, final IntPair secondaryConfig, final ViewBuilderMarker marker) {
        this(cameraFacing, primaryConfig, secondaryConfig);
    }

    public abstract IntPair getPrimaryConfig();

    public abstract IntPair getSecondaryConfig();
}
